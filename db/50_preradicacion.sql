-- Procedures and function of LogPreRadicacion (and the pre-radicacion calls of LogCliente, LogEntidad),
-- plus SP_ReasignacionAnalista for every class that reassigns an analyst.
DELIMITER //
CREATE OR REPLACE FUNCTION FN_IntDiasFecha(desde DATETIME, hasta DATETIME) RETURNS VARCHAR(50)
BEGIN
  IF desde IS NULL OR hasta IS NULL THEN
    RETURN NULL;
  END IF;
  RETURN CONCAT(TIMESTAMPDIFF(DAY, desde, hasta), ' dias ', MOD(TIMESTAMPDIFF(HOUR, desde, hasta), 24), ' horas');
END //

-- tipo 1 registers a request (state, analyst, 'R' observation); tipo 2 updates it ('P' observation)
CREATE OR REPLACE PROCEDURE SP_InserPreRadicacion(IN tipo INT, IN cod INT, IN fecha VARCHAR(20), IN hora VARCHAR(20),
  IN solicitante VARCHAR(100), IN envio INT, IN detalle VARCHAR(255), IN hojas INT, IN estado VARCHAR(10),
  IN obs TEXT, IN tipProEnt INT, IN coti INT, IN estudio INT, IN ciudad INT, IN analista INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo CHAR(1);
  SET fecha = NULLIF(NULLIF(fecha, ''), 'null'), hora = NULLIF(NULLIF(hora, ''), 'null'),
    solicitante = NULLIF(NULLIF(solicitante, ''), 'null'), detalle = NULLIF(NULLIF(detalle, ''), 'null'),
    estado = NULLIF(NULLIF(estado, ''), 'null'), obs = NULLIF(NULLIF(obs, ''), 'null'),
    envio = NULLIF(envio, 0), tipProEnt = NULLIF(tipProEnt, 0), ciudad = NULLIF(ciudad, 0), estudio = NULLIF(estudio, 0);
  IF tipo = 1 THEN
    INSERT INTO Pre_Radicacion(Fecha_Registro, Fecha_PreRadica, Fecha_Solicitud_PreRadica, Hora_PreRadica, Solicitante_PreRadica,
      EnvioInformacion_PreRadica, DetalleEnvio_PreRadica, NumHojas_PreRadica, Estado_PreRadica, Cotizacion_PreRadica,
      Estudio_PreRadica, FK_Cod_TipProEnt, FK_Cod_Ciudad, FK_Cod_Empleados)
    VALUES (NOW(), IF(estado = 'P', NOW(), NULL), fecha, hora, solicitante, envio, detalle, hojas,
      COALESCE(estado, 'A'), coti, COALESCE(estudio, 0), tipProEnt, ciudad, codEmp);
    SET cod = LAST_INSERT_ID();
    CALL SP_Auditoria('Pre_Radicacion', 'Estado_PreRadica', cod, 'Registro pre-radicacion', COALESCE(estado, 'A'), NULL, codEmp);
    IF analista > 0 THEN
      INSERT INTO Preradica_Empleado(FK_Cod_PreRadica, FK_Cod_Empleados, Estado_AsignaPR, Fecha_InicioPR) VALUES (cod, analista, 1, NOW());
      CALL SP_Auditoria('Preradica_Empleado', 'FK_Cod_Empleados', cod, 'Asigna analista pre-radicacion', analista, NULL, codEmp);
    END IF;
  ELSEIF tipo = 2 THEN
    SELECT Estado_PreRadica INTO viejo FROM Pre_Radicacion WHERE Cod_PreRadica = cod;
    UPDATE Pre_Radicacion SET Fecha_Solicitud_PreRadica = COALESCE(fecha, Fecha_Solicitud_PreRadica),
      Hora_PreRadica = COALESCE(hora, Hora_PreRadica), Solicitante_PreRadica = COALESCE(solicitante, Solicitante_PreRadica),
      EnvioInformacion_PreRadica = COALESCE(envio, EnvioInformacion_PreRadica),
      DetalleEnvio_PreRadica = COALESCE(detalle, DetalleEnvio_PreRadica), NumHojas_PreRadica = COALESCE(NULLIF(hojas, 0), NumHojas_PreRadica),
      Estado_PreRadica = COALESCE(estado, Estado_PreRadica), Cotizacion_PreRadica = coti,
      Estudio_PreRadica = COALESCE(estudio, Estudio_PreRadica), FK_Cod_TipProEnt = COALESCE(tipProEnt, FK_Cod_TipProEnt),
      FK_Cod_Ciudad = COALESCE(ciudad, FK_Cod_Ciudad),
      Fecha_PreRadica = IF(estado = 'P', COALESCE(Fecha_PreRadica, NOW()), Fecha_PreRadica)
      WHERE Cod_PreRadica = cod;
    CALL SP_Auditoria('Pre_Radicacion', 'Estado_PreRadica', cod, 'Modifica pre-radicacion', COALESCE(estado, viejo), viejo, codEmp);
  END IF;
  IF obs IS NOT NULL AND cod > 0 THEN
    INSERT INTO Observacion_Preradica(Fecha_Observacion, Observacion_PreRadica, Proceso_PreRadica, FK_Cod_Empleados, FK_Cod_PreRadica)
      VALUES (NOW(), UPPER(obs), IF(tipo = 1, 'R', 'P'), codEmp, cod);
    CALL SP_Auditoria('Observacion_Preradica', 'Observacion_PreRadica', cod, 'Observacion pre-radicacion', UPPER(obs), NULL, codEmp);
  END IF;
END //

-- an avaluo code (codAvaluo > 0) links that avaluo; otherwise the one Temp_TipoBien row of the pre-radicacion is written
CREATE OR REPLACE PROCEDURE SP_AvaluoPreRadica(IN proceso INT, IN llave VARCHAR(100), IN obs TEXT, IN tipoDir VARCHAR(50),
  IN barrio VARCHAR(100), IN dir VARCHAR(255), IN detalleTipo INT, IN codAvaluo INT, IN ciudad INT, IN codPR INT,
  IN tipAvaluo INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo INT;
  IF codAvaluo > 0 THEN
    INSERT INTO Preradica_Avaluo(FK_CodPreRadica, FK_Cod_Avaluo) VALUES (codPR, codAvaluo);
    CALL SP_Auditoria('Preradica_Avaluo', 'FK_Cod_Avaluo', codPR, 'Avaluo de pre-radicacion', codAvaluo, NULL, codEmp);
  ELSE
    SET viejo = (SELECT FK_Cod_TipAvaluo FROM Temp_TipoBien WHERE FK_Cod_PreRadica = codPR LIMIT 1);
    DELETE FROM Temp_TipoBien WHERE FK_Cod_PreRadica = codPR;
    INSERT INTO Temp_TipoBien(FK_Cod_PreRadica, DetalleTipo, ObservacionPR, Llave, TipoDireccion, Direccion, Barrio,
      FK_Cod_Ciudad, FK_Cod_TipAvaluo)
    VALUES (codPR, NULLIF(detalleTipo, 0), NULLIF(NULLIF(obs, ''), 'null'), NULLIF(NULLIF(llave, ''), 'null'),
      NULLIF(NULLIF(tipoDir, ''), 'null'), NULLIF(NULLIF(dir, ''), 'null'), NULLIF(NULLIF(barrio, ''), 'null'),
      NULLIF(ciudad, 0), NULLIF(tipAvaluo, 0));
    CALL SP_Auditoria('Temp_TipoBien', 'FK_Cod_TipAvaluo', codPR, 'Bien de pre-radicacion', NULLIF(tipAvaluo, 0), viejo, codEmp);
  END IF;
  SELECT 'S' AS Resul;
END //

-- a client code links a registered client, an adviser code links an adviser, neither registers a provisional client
CREATE OR REPLACE PROCEDURE SP_SolicitantePreRadica(IN proceso INT, IN codCli INT, IN codAse INT, IN doc VARCHAR(20),
  IN nombre VARCHAR(100), IN tel VARCHAR(50), IN tipo VARCHAR(10), IN funcionario INT, IN codPR INT, IN codEmp VARCHAR(20))
BEGIN
  SET tipo = NULLIF(NULLIF(tipo, ''), 'null');
  IF codCli > 0 THEN
    INSERT INTO Cliente_Preradica(FK_Cod_Cliente, FK_Cod_PreRadica, Tipo_Cliente, Funcionario) VALUES (codCli, codPR, tipo, funcionario);
    CALL SP_Auditoria('Cliente_Preradica', 'FK_Cod_Cliente', LAST_INSERT_ID(), 'Cliente de pre-radicacion', codCli, NULL, codEmp);
  ELSEIF codAse > 0 THEN
    INSERT INTO Asesor_Preradica(FK_Cod_Asesor, FK_Cod_PreRadica, Tipo_Entidad) VALUES (codAse, codPR, tipo);
    CALL SP_Auditoria('Asesor_Preradica', 'FK_Cod_Asesor', LAST_INSERT_ID(), 'Asesor de pre-radicacion', codAse, NULL, codEmp);
  ELSE
    INSERT INTO Temp_Cliente(Numero_DocCliente, Nombre_Cliente, Telefono_Cliente, Funcionario, Tipo_Cliente, Estado_TempCli, FK_Cod_PreRadica)
      VALUES (NULLIF(NULLIF(doc, ''), 'null'), NULLIF(NULLIF(nombre, ''), 'null'), NULLIF(NULLIF(tel, ''), 'null'), funcionario, tipo, 0, codPR);
    CALL SP_Auditoria('Temp_Cliente', 'Nombre_Cliente', LAST_INSERT_ID(), 'Cliente temporal de pre-radicacion', nombre, NULL, codEmp);
  END IF;
  SELECT 'S' AS Resul;
END //

-- persona 1 = Cliente_Preradica, 2 = Temp_Cliente, 3 = Asesor_Preradica; codPersona is that row's code
CREATE OR REPLACE PROCEDURE SP_InserTarifaPactadaPreRad(IN persona INT, IN tipTarifa INT, IN valor VARCHAR(30), IN obs VARCHAR(255),
  IN codPersona VARCHAR(20), IN codPR INT, IN codEmp VARCHAR(20))
BEGIN
  SET valor = NULLIF(NULLIF(valor, ''), 'null'), obs = NULLIF(NULLIF(obs, ''), 'null');
  IF persona = 1 THEN
    INSERT INTO Pactado_PreRadCliente(FK_Cod_CliPreRad, TipoTarifa, Valor, Observacion_Pactado) VALUES (codPersona, tipTarifa, valor, obs);
    CALL SP_Auditoria('Pactado_PreRadCliente', 'Valor', codPersona, CONCAT('Tarifa pactada pre-radicacion ', codPR), valor, NULL, codEmp);
  ELSEIF persona = 2 THEN
    INSERT INTO Pactado_PreRadTempCliente(FK_Cod_TempCliPreRad, TipoTarifa, Valor, Observacion_Pactado) VALUES (codPersona, tipTarifa, valor, obs);
    CALL SP_Auditoria('Pactado_PreRadTempCliente', 'Valor', codPersona, CONCAT('Tarifa pactada pre-radicacion ', codPR), valor, NULL, codEmp);
  ELSEIF persona = 3 THEN
    INSERT INTO Pactado_PreRadAsesor(FK_Cod_AsePreRad, TipoTarifa, Valor, Observacion_Pactado) VALUES (codPersona, tipTarifa, valor, obs);
    CALL SP_Auditoria('Pactado_PreRadAsesor', 'Valor', codPersona, CONCAT('Tarifa pactada pre-radicacion ', codPR), valor, NULL, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_InserPreRadPerito(IN codPR INT, IN perito INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo INT;
  SELECT FK_Cod_Perito INTO viejo FROM Pre_Radicacion WHERE Cod_PreRadica = codPR;
  UPDATE Pre_Radicacion SET FK_Cod_Perito = NULLIF(perito, 0) WHERE Cod_PreRadica = codPR;
  CALL SP_Auditoria('Pre_Radicacion', 'FK_Cod_Perito', codPR, 'Perito de pre-radicacion', NULLIF(perito, 0), viejo, codEmp);
END //

CREATE OR REPLACE PROCEDURE SP_CambioEstadoPreRadica(IN obs TEXT, IN estado VARCHAR(10), IN codPR INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo CHAR(1);
  SET obs = NULLIF(NULLIF(obs, ''), 'null');
  SELECT Estado_PreRadica INTO viejo FROM Pre_Radicacion WHERE Cod_PreRadica = codPR;
  UPDATE Pre_Radicacion SET Estado_PreRadica = estado,
    Fecha_PreRadica = IF(estado = 'P', COALESCE(Fecha_PreRadica, NOW()), Fecha_PreRadica) WHERE Cod_PreRadica = codPR;
  CALL SP_Auditoria('Pre_Radicacion', 'Estado_PreRadica', codPR, 'Cambio de estado pre-radicacion', estado, viejo, codEmp);
  IF obs IS NOT NULL THEN
    INSERT INTO Observacion_Preradica(Fecha_Observacion, Observacion_PreRadica, Proceso_PreRadica, FK_Cod_Empleados, FK_Cod_PreRadica)
      VALUES (NOW(), UPPER(obs), 'P', codEmp, codPR);
    CALL SP_Auditoria('Observacion_Preradica', 'Observacion_PreRadica', codPR, 'Observacion pre-radicacion', UPPER(obs), NULL, codEmp);
  END IF;
END //

-- annulment: state 'N' and an Anula_Preradica row with the motive (a Parametro code)
CREATE OR REPLACE PROCEDURE SP_DeletePreRadica(IN codPR INT, IN motivo INT, IN obs TEXT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo CHAR(1);
  SET obs = NULLIF(NULLIF(obs, ''), 'null');
  SELECT Estado_PreRadica INTO viejo FROM Pre_Radicacion WHERE Cod_PreRadica = codPR;
  UPDATE Pre_Radicacion SET Estado_PreRadica = 'N' WHERE Cod_PreRadica = codPR;
  CALL SP_Auditoria('Pre_Radicacion', 'Estado_PreRadica', codPR, 'Anula pre-radicacion', 'N', viejo, codEmp);
  INSERT INTO Anula_Preradica(FK_Cod_PreRadica, Motivo_AnulaAvaluo, Fecha_AnulaAvaluo, Observacion_AnulaAvaluo, FK_Cod_Empleados)
    VALUES (codPR, NULLIF(motivo, 0), NOW(), obs, codEmp);
  CALL SP_Auditoria('Anula_Preradica', 'Observacion_AnulaAvaluo', codPR, 'Anula pre-radicacion', obs, NULL, codEmp);
END //

-- tipo 1: cod is a pre-radicacion (Preradica_Empleado);
-- 2 and 3: cod is an avaluo, its radicacion ('R') or follow-up ('S') analyst on each of its Seguimiento;
-- 7: cod is one Seguimiento, its follow-up analyst ('S');
-- 4, 5, 6: cod is an avaluo, its entrega ('E'), juridica ('J') or tecnica ('T') Revision on each of its Seguimiento
CREATE OR REPLACE PROCEDURE SP_ReasignacionAnalista(IN tipo INT, IN cod INT, IN nuevo INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo, rev INT;
  DECLARE letra CHAR(1) DEFAULT ELT(tipo, '', 'R', 'S', 'E', 'J', 'T', 'S');
  IF tipo = 1 THEN
    SET viejo = (SELECT FK_Cod_Empleados FROM Preradica_Empleado WHERE FK_Cod_PreRadica = cod AND Estado_AsignaPR = 1 LIMIT 1);
    UPDATE Preradica_Empleado SET Estado_AsignaPR = 0 WHERE FK_Cod_PreRadica = cod AND Estado_AsignaPR = 1;
    IF ROW_COUNT() > 0 THEN
      CALL SP_Auditoria('Preradica_Empleado', 'Estado_AsignaPR', cod, 'Fin asignacion pre-radicacion', 0, 1, codEmp);
    END IF;
    INSERT INTO Preradica_Empleado(FK_Cod_PreRadica, FK_Cod_Empleados, Estado_AsignaPR, Fecha_InicioPR) VALUES (cod, nuevo, 1, NOW());
    CALL SP_Auditoria('Preradica_Empleado', 'FK_Cod_Empleados', cod, 'Reasigna analista pre-radicacion', nuevo, viejo, codEmp);
  ELSEIF tipo IN (2, 3, 7) THEN
    FOR s IN (SELECT Cod_Seguimiento FROM Seguimiento WHERE IF(tipo = 7, Cod_Seguimiento, FK_Cod_Avaluo) = cod) DO
      SET viejo = (SELECT FK_Cod_Empleados FROM Seguimiento_Empleados
        WHERE FK_Cod_Seguimiento = s.Cod_Seguimiento AND Tipo_Proceso = letra AND Estado_AsignaA = 1 LIMIT 1);
      UPDATE Seguimiento_Empleados SET Estado_AsignaA = 0
        WHERE FK_Cod_Seguimiento = s.Cod_Seguimiento AND Tipo_Proceso = letra AND Estado_AsignaA = 1;
      IF ROW_COUNT() > 0 THEN
        CALL SP_Auditoria('Seguimiento_Empleados', 'Estado_AsignaA', s.Cod_Seguimiento, CONCAT('Fin asignacion ', letra), 0, 1, codEmp);
      END IF;
      INSERT INTO Seguimiento_Empleados(FK_Cod_Seguimiento, FK_Cod_Empleados, Estado_AsignaA, Tipo_Proceso)
        VALUES (s.Cod_Seguimiento, nuevo, 1, letra);
      CALL SP_Auditoria('Seguimiento_Empleados', 'FK_Cod_Empleados', s.Cod_Seguimiento, CONCAT('Reasigna analista ', letra), nuevo, viejo, codEmp);
    END FOR;
  ELSEIF tipo IN (4, 5, 6) THEN
    FOR s IN (SELECT Cod_Seguimiento FROM Seguimiento WHERE FK_Cod_Avaluo = cod) DO
      SET rev = (SELECT Cod_Revision FROM Revision
        WHERE FK_Cod_Seguimiento = s.Cod_Seguimiento AND Tipo_Revision = letra AND Estado_Asignado = 1 LIMIT 1);
      SET viejo = (SELECT Revisor_Asignado FROM Revision WHERE Cod_Revision = rev);
      UPDATE Revision SET Estado_Asignado = 0 WHERE Cod_Revision = rev;
      IF rev IS NOT NULL THEN
        CALL SP_Auditoria('Revision', 'Estado_Asignado', rev, CONCAT('Fin asignacion revisor ', letra), 0, 1, codEmp);
      END IF;
      INSERT INTO Revision(FK_Cod_Seguimiento, Tipo_Revision, Revisor_Asignado, Estado_Asignado, Fecha_AsignacionRev)
        VALUES (s.Cod_Seguimiento, letra, nuevo, 1, NOW());
      CALL SP_Auditoria('Revision', 'Revisor_Asignado', LAST_INSERT_ID(), CONCAT('Reasigna revisor ', letra), nuevo, viejo, codEmp);
    END FOR;
  END IF;
END //
DELIMITER ;
