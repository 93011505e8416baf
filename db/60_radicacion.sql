-- Procedures and functions of LogRadicacion: filing an avaluo from its pre-radicacion, its clients,
-- entities and perito, editing, state changes and annulment.
DELIMITER //
-- the clients of an avaluo, one 'document - name' a line; NULL when it has none
CREATE OR REPLACE FUNCTION FN_InfClienteAvaluo(codAva INT) RETURNS TEXT
BEGIN
  RETURN (SELECT GROUP_CONCAT(DISTINCT CONCAT_WS(' - ', C.Numero_DocCliente, C.Nombre_Cliente) SEPARATOR '\n')
    FROM ValpacCliente VC JOIN Cliente C ON C.Cod_Cliente = VC.FK_Cod_Cliente WHERE VC.FK_Cod_Avaluo = codAva);
END //

-- the entities (and branch) of an avaluo's advisers, one a line; NULL when it has none
CREATE OR REPLACE FUNCTION FN_InfEntidadAvaluo(codAva INT) RETURNS TEXT
BEGIN
  RETURN (SELECT GROUP_CONCAT(DISTINCT CONCAT_WS(' - ', E.Nombre_Entidad, S.Nombre_Oficina) SEPARATOR '\n')
    FROM Valpac_Asesor VA JOIN Asesor A ON A.Cod_Asesor = VA.FK_Cod_Asesor
    JOIN Sucursal S ON S.Cod_Sucursal = A.FK_Cod_Sucursal JOIN Entidad E ON E.Cod_Entidad = S.FK_Cod_Entidad
    WHERE VA.FK_Cod_Avaluo = codAva);
END //

-- the documents on file for a bien of an avaluo (names of their Parametro 'Archivos' types); NULL when none
CREATE OR REPLACE FUNCTION FN_ObservaAvaluo(codAva INT, nBien INT) RETURNS TEXT
BEGIN
  RETURN (SELECT GROUP_CONCAT(DISTINCT P.Resultado_Parametro SEPARATOR ', ')
    FROM Seguimiento S JOIN Avaluo_Archivo AA ON AA.FK_Cod_Seguimiento = S.Cod_Seguimiento AND AA.Existe_Ava = 1
    JOIN Parametro P ON P.Cod_Parametro = AA.Tipo_Archivo
    WHERE S.FK_Cod_Avaluo = codAva AND S.Numero_Bien_Seguimiento = nBien);
END //

-- tipo 1 files the pre-radicacion codPR as a new avaluo ('P') with its bien 1, contact, appointment and
-- analysts ('R' the filer, 'S' the responsible one); the pre-radicacion becomes 'C'. Returns the new keys.
-- The bien is a Maquinaria when tipBien is a 'Maquinaria' type, a Mueble when it has no type and a
-- furniture observation, a Predio otherwise.
CREATE OR REPLACE PROCEDURE SP_InserRadicacion(IN tipo INT, IN codPR INT, IN fechaSol VARCHAR(20), IN tipoDir VARCHAR(50),
  IN dir VARCHAR(255), IN barrio VARCHAR(100), IN obs TEXT, IN ciudadSol VARCHAR(20), IN ciudad VARCHAR(20),
  IN tipAvaluo INT, IN tipProEnt INT, IN nomCont VARCHAR(100), IN celCont VARCHAR(50), IN telCont VARCHAR(50),
  IN obsCont VARCHAR(255), IN ciudadCont VARCHAR(20), IN tipBien INT, IN marca VARCHAR(100), IN modelo VARCHAR(100),
  IN serie VARCHAR(100), IN obsMaq TEXT, IN obsMueble TEXT, IN fechaCita VARCHAR(20), IN responsable INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE ava, seg, predio INT;
  DECLARE clase VARCHAR(100);
  DECLARE viejo CHAR(1);
  SET fechaSol = NULLIF(NULLIF(fechaSol, ''), 'null'), tipoDir = NULLIF(NULLIF(tipoDir, ''), 'null'),
    dir = NULLIF(NULLIF(dir, ''), 'null'), barrio = NULLIF(NULLIF(barrio, ''), 'null'), obs = NULLIF(NULLIF(obs, ''), 'null'),
    ciudadSol = FN_NoDado(ciudadSol), ciudad = FN_NoDado(ciudad),
    nomCont = NULLIF(NULLIF(nomCont, ''), 'null'), celCont = NULLIF(NULLIF(celCont, ''), 'null'),
    telCont = NULLIF(NULLIF(telCont, ''), 'null'), obsCont = NULLIF(NULLIF(obsCont, ''), 'null'),
    ciudadCont = FN_NoDado(ciudadCont), marca = NULLIF(NULLIF(marca, ''), 'null'),
    modelo = NULLIF(NULLIF(modelo, ''), 'null'), serie = NULLIF(NULLIF(serie, ''), 'null'),
    obsMaq = NULLIF(NULLIF(obsMaq, ''), 'null'), obsMueble = NULLIF(NULLIF(obsMueble, ''), 'null'),
    fechaCita = NULLIF(NULLIF(fechaCita, ''), 'null'), tipAvaluo = NULLIF(tipAvaluo, 0), tipProEnt = NULLIF(tipProEnt, 0),
    tipBien = NULLIF(tipBien, 0);
  IF tipo = 1 THEN
    INSERT INTO Avaluo(Fecha_Solicitud, Fecha_Radicado, Estado_Avaluo, FK_Cod_TipAvaluo, FK_Cod_TipProEnt, FK_Cod_Ciudad, FK_Cod_Empleados)
      VALUES (fechaSol, NOW(), 'P', tipAvaluo, tipProEnt, ciudadSol, codEmp);
    SET ava = LAST_INSERT_ID();
    CALL SP_Auditoria('Avaluo', 'Estado_Avaluo', ava, 'Radicacion avaluo', 'P', NULL, codEmp);
    INSERT INTO Preradica_Radicacion(FK_CodPreRadica, FK_Cod_Avaluo) VALUES (codPR, ava);
    CALL SP_Auditoria('Preradica_Radicacion', 'FK_Cod_Avaluo', codPR, 'Radicacion de pre-radicacion', ava, NULL, codEmp);
    SELECT Estado_PreRadica INTO viejo FROM Pre_Radicacion WHERE Cod_PreRadica = codPR;
    UPDATE Pre_Radicacion SET Estado_PreRadica = 'C' WHERE Cod_PreRadica = codPR;
    CALL SP_Auditoria('Pre_Radicacion', 'Estado_PreRadica', codPR, 'Pre-radicacion radicada', 'C', viejo, codEmp);
    INSERT INTO Seguimiento(FK_Cod_Avaluo, Numero_Bien_Seguimiento, TipoDireccion, Direccion, FK_Cod_Ciudad)
      VALUES (ava, 1, tipoDir, dir, ciudad);
    SET seg = LAST_INSERT_ID();
    CALL SP_Auditoria('Seguimiento', 'FK_Cod_Avaluo', seg, 'Radicacion bien 1', ava, NULL, codEmp);
    INSERT INTO Contacto(Cod_Contacto, Nombre_Contacto, Celular_Contacto, Telefono_Contacto, Observacion_Contacto, FK_Cod_Ciudad)
      VALUES (ava, nomCont, celCont, telCont, obsCont, ciudadCont);
    CALL SP_Auditoria('Contacto', 'Nombre_Contacto', ava, 'Contacto del avaluo', nomCont, NULL, codEmp);
    IF fechaCita IS NOT NULL THEN
      INSERT INTO Cita(FK_Cod_Seguimiento, Fecha_Cita) VALUES (seg, fechaCita);
      CALL SP_Auditoria('Cita', 'Fecha_Cita', seg, 'Cita del avaluo', fechaCita, NULL, codEmp);
    END IF;
    INSERT INTO Seguimiento_Empleados(FK_Cod_Seguimiento, FK_Cod_Empleados, Estado_AsignaA, Tipo_Proceso) VALUES (seg, codEmp, 1, 'R');
    CALL SP_Auditoria('Seguimiento_Empleados', 'FK_Cod_Empleados', seg, 'Asigna analista R', codEmp, NULL, codEmp);
    IF responsable > 0 THEN
      INSERT INTO Seguimiento_Empleados(FK_Cod_Seguimiento, FK_Cod_Empleados, Estado_AsignaA, Tipo_Proceso) VALUES (seg, responsable, 1, 'S');
      CALL SP_Auditoria('Seguimiento_Empleados', 'FK_Cod_Empleados', seg, 'Asigna analista S', responsable, NULL, codEmp);
    END IF;
    SET clase = (SELECT Argumento_Parametro FROM Parametro WHERE Cod_Parametro = tipBien);
    IF clase = 'Maquinaria' THEN
      INSERT INTO Maquinaria(FK_Cod_Seguimiento, TipoMaquinaria, Marca_Maquinaria, Modelo_Maquinaria, Serie_Maquinaria, Observacion_Maquinaria)
        VALUES (seg, tipBien, marca, modelo, serie, obsMaq);
      CALL SP_Auditoria('Maquinaria', 'Marca_Maquinaria', LAST_INSERT_ID(), 'Maquinaria del avaluo', marca, NULL, codEmp);
    ELSEIF tipBien IS NULL AND obsMueble IS NOT NULL THEN
      INSERT INTO Mueble(FK_Cod_Seguimiento, Observacion_Mueble) VALUES (seg, obsMueble);
      CALL SP_Auditoria('Mueble', 'Observacion_Mueble', LAST_INSERT_ID(), 'Mueble del avaluo', obsMueble, NULL, codEmp);
    ELSE
      INSERT INTO Predio(FK_Cod_Seguimiento, TipoPredio, Barrio) VALUES (seg, tipBien, barrio);
      SET predio = LAST_INSERT_ID();
      CALL SP_Auditoria('Predio', 'Barrio', predio, 'Predio del avaluo', barrio, NULL, codEmp);
    END IF;
    IF obs IS NOT NULL THEN
      INSERT INTO Observacion_Seguimiento(Fecha_Observacion, Observacion_Seg, FK_Cod_Empleados, FK_Cod_Seguimiento)
        VALUES (NOW(), obs, codEmp, seg);
      CALL SP_Auditoria('Observacion_Seguimiento', 'Observacion_Seg', seg, 'Observacion de radicacion', obs, NULL, codEmp);
    END IF;
  END IF;
  SELECT ava AS Cod_Avaluo, seg AS Cod_Seguimiento, 1 AS Numero_Bien_Seguimiento, predio AS Cod_Predio;
END //

-- tipo 1 links a person to the avaluo: tipoPersona 'C' a client (codPersona = Cod_Cliente), 'E' an entity's
-- adviser (Cod_Asesor), both 'T' (to invoice, with the agreed tariff tipoValor 'V'/'P' and valor) when
-- facturar = 1, else 'S'; 'P' a perito (Cod_Perito) on each bien of the avaluo, valor being his fee.
CREATE OR REPLACE PROCEDURE SP_InserInforAvaluo(IN tipo INT, IN facturar INT, IN codAva INT, IN tipoPersona VARCHAR(10),
  IN codPersona INT, IN tipoValor VARCHAR(10), IN valor DECIMAL(15,2), IN obs VARCHAR(255), IN codEmp VARCHAR(20))
BEGIN
  DECLARE cod INT;
  SET tipoValor = NULLIF(NULLIF(tipoValor, ''), 'null'), obs = NULLIF(NULLIF(obs, ''), 'null');
  IF tipo = 1 AND tipoPersona = 'C' THEN
    INSERT INTO ValpacCliente(FK_Cod_Cliente, FK_Cod_Avaluo, Tipo_Cliente, Funcionario_Cliente)
      VALUES (codPersona, codAva, IF(facturar = 1, 'T', 'S'), 0);
    SET cod = LAST_INSERT_ID();
    CALL SP_Auditoria('ValpacCliente', 'FK_Cod_Cliente', cod, CONCAT('Cliente del avaluo ', codAva), codPersona, NULL, codEmp);
    IF facturar = 1 AND tipoValor IS NOT NULL THEN
      INSERT INTO Pactado_Cliente(FK_Cod_ValPacCliente, TipoTarifa, Valor, Observacion_Pactado) VALUES (cod, tipoValor, valor, obs);
      CALL SP_Auditoria('Pactado_Cliente', 'Valor', cod, CONCAT('Tarifa pactada avaluo ', codAva), valor, NULL, codEmp);
    END IF;
  ELSEIF tipo = 1 AND tipoPersona = 'E' THEN
    INSERT INTO Valpac_Asesor(FK_Cod_Asesor, FK_Cod_Avaluo, Tipo_Asesor) VALUES (codPersona, codAva, IF(facturar = 1, 'T', 'S'));
    SET cod = LAST_INSERT_ID();
    CALL SP_Auditoria('Valpac_Asesor', 'FK_Cod_Asesor', cod, CONCAT('Asesor del avaluo ', codAva), codPersona, NULL, codEmp);
    IF facturar = 1 AND tipoValor IS NOT NULL THEN
      INSERT INTO Pactado_Asesor(FK_Cod_ValPacAsesor, TipoTarifa, Valor, Observacion_Pactado) VALUES (cod, tipoValor, valor, obs);
      CALL SP_Auditoria('Pactado_Asesor', 'Valor', cod, CONCAT('Tarifa pactada avaluo ', codAva), valor, NULL, codEmp);
    END IF;
  ELSEIF tipo = 1 AND tipoPersona = 'P' THEN
    FOR s IN (SELECT Cod_Seguimiento FROM Seguimiento WHERE FK_Cod_Avaluo = codAva) DO
      INSERT INTO Seguimiento_Perito(FK_Cod_Seguimiento, FK_Cod_Perito, Fecha_Asignacion, Estado_SeguiPerito)
        VALUES (s.Cod_Seguimiento, codPersona, NOW(), 1);
      CALL SP_Auditoria('Seguimiento_Perito', 'FK_Cod_Perito', LAST_INSERT_ID(), 'Perito del avaluo', codPersona, NULL, codEmp);
      UPDATE Seguimiento SET ValorPerito = valor WHERE Cod_Seguimiento = s.Cod_Seguimiento;
      CALL SP_Auditoria('Seguimiento', 'ValorPerito', s.Cod_Seguimiento, 'Valor perito', valor, NULL, codEmp);
    END FOR;
  END IF;
END //

-- on bien nBien of the avaluo, the perito viejo (or the current one) gives way to nuevo, with his fee valor;
-- the letter of the previous perito no longer counts
CREATE OR REPLACE PROCEDURE SP_CambioPerito(IN codAva INT, IN nBien INT, IN nuevo INT, IN viejo INT, IN tipoValor VARCHAR(10),
  IN valor VARCHAR(30), IN codEmp VARCHAR(20))
BEGIN
  DECLARE seg INT;
  DECLARE valViejo DECIMAL(15,2);
  SELECT Cod_Seguimiento, ValorPerito INTO seg, valViejo FROM Seguimiento
    WHERE FK_Cod_Avaluo = codAva AND Numero_Bien_Seguimiento = nBien LIMIT 1;
  SET valor = NULLIF(NULLIF(valor, ''), 'null');
  IF EXISTS (SELECT 1 FROM Seguimiento_Perito WHERE FK_Cod_Seguimiento = seg) THEN
    UPDATE Seguimiento_Perito SET FK_Cod_Perito = nuevo, Fecha_Asignacion = NOW(), Fecha_Carta = NULL, Estado_SeguiPerito = 1
      WHERE FK_Cod_Seguimiento = seg AND (FK_Cod_Perito = viejo OR NULLIF(viejo, 0) IS NULL);
  ELSE
    INSERT INTO Seguimiento_Perito(FK_Cod_Seguimiento, FK_Cod_Perito, Fecha_Asignacion, Estado_SeguiPerito) VALUES (seg, nuevo, NOW(), 1);
  END IF;
  CALL SP_Auditoria('Seguimiento_Perito', 'FK_Cod_Perito', seg, 'Cambio de perito', nuevo, NULLIF(viejo, 0), codEmp);
  UPDATE Seguimiento SET ValorPerito = COALESCE(valor, ValorPerito) WHERE Cod_Seguimiento = seg;
  CALL SP_Auditoria('Seguimiento', 'ValorPerito', seg, 'Valor perito', valor, valViejo, codEmp);
END //

-- on bien nBien of the avaluo: tipo 1 the contact, 2 the appointment, 3 the visit done (now when not given),
-- 4 a new observation
CREATE OR REPLACE PROCEDURE SP_UpdatRadicacion(IN tipo INT, IN codAva INT, IN nBien INT, IN nomCont VARCHAR(100),
  IN celCont VARCHAR(50), IN telCont VARCHAR(50), IN obsCont VARCHAR(255), IN ciudadCont VARCHAR(20),
  IN fechaCita VARCHAR(20), IN visto VARCHAR(20), IN obs TEXT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE seg INT;
  DECLARE viejo VARCHAR(100);
  SET seg = (SELECT Cod_Seguimiento FROM Seguimiento WHERE FK_Cod_Avaluo = codAva AND Numero_Bien_Seguimiento = nBien LIMIT 1),
    fechaCita = NULLIF(NULLIF(fechaCita, ''), 'null'), visto = NULLIF(NULLIF(visto, ''), 'null'), obs = NULLIF(NULLIF(obs, ''), 'null');
  IF tipo = 1 THEN
    SELECT Nombre_Contacto INTO viejo FROM Contacto WHERE Cod_Contacto = codAva;
    UPDATE Contacto SET Nombre_Contacto = NULLIF(NULLIF(nomCont, ''), 'null'), Celular_Contacto = NULLIF(NULLIF(celCont, ''), 'null'),
      Telefono_Contacto = NULLIF(NULLIF(telCont, ''), 'null'), Observacion_Contacto = NULLIF(NULLIF(obsCont, ''), 'null'),
      FK_Cod_Ciudad = FN_NoDado(ciudadCont) WHERE Cod_Contacto = codAva;
    CALL SP_Auditoria('Contacto', 'Nombre_Contacto', codAva, 'Modifica contacto', nomCont, viejo, codEmp);
  ELSEIF tipo = 2 THEN
    SET viejo = (SELECT Fecha_Cita FROM Cita WHERE FK_Cod_Seguimiento = seg);
    IF EXISTS (SELECT 1 FROM Cita WHERE FK_Cod_Seguimiento = seg) THEN
      UPDATE Cita SET Fecha_Cita = fechaCita WHERE FK_Cod_Seguimiento = seg;
    ELSE
      INSERT INTO Cita(FK_Cod_Seguimiento, Fecha_Cita) VALUES (seg, fechaCita);
    END IF;
    CALL SP_Auditoria('Cita', 'Fecha_Cita', seg, 'Agenda cita', fechaCita, viejo, codEmp);
  ELSEIF tipo = 3 THEN
    SET viejo = (SELECT Visto_Cita FROM Cita WHERE FK_Cod_Seguimiento = seg);
    UPDATE Cita SET Visto_Cita = COALESCE(visto, NOW()) WHERE FK_Cod_Seguimiento = seg;
    CALL SP_Auditoria('Cita', 'Visto_Cita', seg, 'Confirma visita', COALESCE(visto, NOW()), viejo, codEmp);
  ELSEIF tipo = 4 AND obs IS NOT NULL THEN
    INSERT INTO Observacion_Seguimiento(Fecha_Observacion, Observacion_Seg, FK_Cod_Empleados, FK_Cod_Seguimiento)
      VALUES (NOW(), obs, codEmp, seg);
    CALL SP_Auditoria('Observacion_Seguimiento', 'Observacion_Seg', seg, 'Observacion del avaluo', obs, NULL, codEmp);
  END IF;
END //

-- the avaluo's new state, with the observation on each of its bienes
CREATE OR REPLACE PROCEDURE SP_CambioEstadoRadica(IN codAva INT, IN obs TEXT, IN estado VARCHAR(10), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo CHAR(1);
  SET obs = NULLIF(NULLIF(obs, ''), 'null');
  SELECT Estado_Avaluo INTO viejo FROM Avaluo WHERE Cod_Avaluo = codAva;
  UPDATE Avaluo SET Estado_Avaluo = estado WHERE Cod_Avaluo = codAva;
  CALL SP_Auditoria('Avaluo', 'Estado_Avaluo', codAva, 'Cambio de estado avaluo', estado, viejo, codEmp);
  IF obs IS NOT NULL THEN
    FOR s IN (SELECT Cod_Seguimiento FROM Seguimiento WHERE FK_Cod_Avaluo = codAva) DO
      INSERT INTO Observacion_Seguimiento(Fecha_Observacion, Observacion_Seg, FK_Cod_Empleados, FK_Cod_Seguimiento)
        VALUES (NOW(), obs, codEmp, s.Cod_Seguimiento);
      CALL SP_Auditoria('Observacion_Seguimiento', 'Observacion_Seg', s.Cod_Seguimiento, 'Observacion cambio de estado', obs, NULL, codEmp);
    END FOR;
  END IF;
END //

-- annulment: state 'N' and an Anula_Avaluo row with the motive (a Parametro 'AnulaAva' code)
CREATE OR REPLACE PROCEDURE SP_DeleteRadicacion(IN codAva INT, IN nBien INT, IN motivo INT, IN obs TEXT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo CHAR(1);
  SELECT Estado_Avaluo INTO viejo FROM Avaluo WHERE Cod_Avaluo = codAva;
  UPDATE Avaluo SET Estado_Avaluo = 'N' WHERE Cod_Avaluo = codAva;
  CALL SP_Auditoria('Avaluo', 'Estado_Avaluo', codAva, 'Anula avaluo', 'N', viejo, codEmp);
  INSERT INTO Anula_Avaluo(FK_Cod_Avaluo, Motivo_AnulaAvaluo, Fecha_AnulaAvaluo, Observacion_AnulaAvaluo, FK_Cod_Empleados)
    VALUES (codAva, NULLIF(motivo, 0), NOW(), NULLIF(NULLIF(obs, ''), 'null'), codEmp);
  CALL SP_Auditoria('Anula_Avaluo', 'Observacion_AnulaAvaluo', codAva, 'Anula avaluo', obs, NULL, codEmp);
END //
DELIMITER ;
