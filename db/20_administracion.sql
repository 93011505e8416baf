-- Procedures and seed rows of LogAdministracion: catalogs, file rules, conditions, audit report.

-- Seed rows: what the code looks up by a literal name and no call creates.
INSERT INTO Estado(Cod_Estado, Nombre_Estado, Descripcion_Estado) VALUES (1, 'Activo', 'Empleado activo');

INSERT INTO Modulo(Cod_Modulo, Nombre_Modulo) VALUES
  (1, 'Administracion'), (2, 'Pre-Radicacion'), (3, 'Radicacion'), (4, 'Seguimiento'),
  (5, 'Entrega'), (6, 'Revision'), (7, 'Cartera');

INSERT INTO Proceso(Cod_Proceso, Nombre_Proceso, FK_Cod_Modulo) VALUES
  (1, 'Administracion', 1), (2, 'Pre-Radicacion', 2), (3, 'Radicacion', 3), (4, 'Seguimiento', 4),
  (5, 'Entrega', 5), (6, 'Revision', 6), (7, 'Cartera', 7);

INSERT INTO Acceso(Cod_Acceso, Nombre_Acceso, FK_Cod_Proceso) VALUES
  (1, 'Administrar', 1), (2, 'Pre-Radicar', 2), (3, 'Radicar', 3), (4, 'Seguir avaluos', 4),
  (5, 'Entregar avaluos', 5), (6, 'Revisar avaluos', 6), (7, 'Gestionar cartera', 7);

-- each name matches one only of the patterns the code combines with XOR
INSERT INTO Roles(Cod_Roles, Nombre_Rol, Descripcion_Rol) VALUES
  (1, 'Administrador', 'Todos los modulos'), (2, 'Gestor', 'Gestion de avaluos'),
  (3, 'Analista Pre-Radicacion', 'Pre-radicacion de solicitudes'), (4, 'Analista Radicacion', 'Radicacion de avaluos'),
  (5, 'Analista Seguimiento', 'Seguimiento de avaluos'), (6, 'Analista Entrega', 'Entrega de avaluos'),
  (7, 'Revisor', 'Revision de avaluos'), (8, 'Cartera', 'Facturacion y cobro');

INSERT INTO Roles_Acceso(FK_Cod_Roles, FK_Cod_Acceso) VALUES
  (1, 1), (1, 2), (1, 3), (1, 4), (1, 5), (1, 6), (1, 7), (2, 2), (2, 3), (2, 4), (2, 5), (2, 6),
  (3, 2), (4, 3), (5, 4), (6, 5), (7, 6), (8, 7);

-- Parametro: corporate phrase, the file types named in the code, the 'Otro' option of 'Enviar a', review approval
INSERT INTO Parametro(Grupo_Parametro, Argumento_Parametro, Resultado_Parametro) VALUES
  ('Empresa', 'Frase Corporativa', 'Valoramos lo que usted construye'),
  ('Archivos', 'Sol_Pre', 'Anticipo'), ('Archivos', 'Sol_Pre', 'Carta Perito'), ('Archivos', 'Sol_Pre', 'Documento Funcionario'),
  ('Archivos', 'Sol_Maq', 'Anticipo'), ('Archivos', 'Sol_Maq', 'Carta Perito'), ('Archivos', 'Sol_Maq', 'Documento Funcionario'),
  ('Archivos', 'Sol_Ens', 'Anticipo'), ('Archivos', 'Sol_Ens', 'Carta Perito'), ('Archivos', 'Sol_Ens', 'Documento Funcionario'),
  ('PreRadicacion', 'Enviar a', 'Otro'), ('Revision', 'Aprobacion', 'Si');

DELIMITER //
CREATE OR REPLACE PROCEDURE SP_ActualMensajeCorporativo(IN msg VARCHAR(255), IN codEmp VARCHAR(20))
BEGIN
  DECLARE cod INT;
  DECLARE viejo VARCHAR(255);
  SELECT Cod_Parametro, Resultado_Parametro INTO cod, viejo FROM Parametro
    WHERE Argumento_Parametro LIKE '%Frase Corporativa%' LIMIT 1;
  UPDATE Parametro SET Resultado_Parametro = msg WHERE Cod_Parametro = cod;
  CALL SP_Auditoria('Parametro', 'Resultado_Parametro', cod, 'Modifica frase corporativa', msg, viejo, codEmp);
END //

-- tipo 1: the changes of one employee; any other tipo: of every employee
CREATE OR REPLACE PROCEDURE SP_GenerarAuditoria(IN tipo INT, IN codEmp VARCHAR(20), IN fechaIni VARCHAR(20), IN fechaFin VARCHAR(20))
BEGIN
  SET fechaIni = NULLIF(NULLIF(fechaIni, ''), 'null'), fechaFin = NULLIF(NULLIF(fechaFin, ''), 'null');
  SELECT A.Tabla_Auditoria, A.Campo_Auditoria, A.Llave_Auditoria, A.Observacion_Auditoria, A.Fecha_Auditoria,
      A.Valor_New_Auditoria, A.Valor_Old_Auditoria, E.Nombre_Empleados AS Usuario
    FROM Auditoria A LEFT JOIN Empleados E ON E.Cod_Empleados = A.FK_Cod_Empleados
    WHERE (fechaIni IS NULL OR DATE(A.Fecha_Auditoria) >= fechaIni)
      AND (fechaFin IS NULL OR DATE(A.Fecha_Auditoria) <= fechaFin)
      AND (tipo <> 1 OR A.FK_Cod_Empleados = codEmp)
    ORDER BY A.Fecha_Auditoria, A.Cod_Auditoria;
END //

-- 1 appraisal file rules, 2 client file rules, 3 conditions, 4 preconditions
CREATE OR REPLACE PROCEDURE SP_ReglasProceso(IN op INT)
BEGIN
  IF op = 1 THEN
    SELECT R.Cod_ArcAva, IF(R.Estado_RegArcAva = '0', 'No Obligatorio', 'Obligatorio') AS EstadoReg,
        P.Resultado_Parametro, M.Nombre_Modulo, TA.Nombre_TipAvaluo, T.Nombre_TipProEnt, PE.Nombre_ProEnt
      FROM Regla_ArcAvaluo R JOIN Parametro P ON P.Cod_Parametro = R.Tipo_Archivo
      JOIN Modulo M ON M.Cod_Modulo = R.FK_Cod_Modulo
      LEFT JOIN Tipo_Avaluo TA ON TA.Cod_TipAvaluo = R.FK_Cod_TipAvaluo
      LEFT JOIN Tipo_ProducEntid T ON T.Cod_TipProEnt = R.FK_Cod_TipProEnt
      LEFT JOIN Producto_Entidad PE ON PE.Cod_ProEnt = R.FK_Cod_ProEnt
      ORDER BY M.Nombre_Modulo, P.Resultado_Parametro;
  ELSEIF op = 2 THEN
    SELECT R.Cod_ArcCli, R.Estado_RegArcCli, P.Resultado_Parametro, M.Nombre_Modulo, RG.Nombre_Regimen
      FROM Regla_ArcCliente R JOIN Parametro P ON P.Cod_Parametro = R.Tipo_Archivo
      JOIN Modulo M ON M.Cod_Modulo = R.FK_Cod_Modulo
      LEFT JOIN Regimen RG ON RG.Cod_Regimen = R.FK_Cod_Regimen
      ORDER BY M.Nombre_Modulo, P.Resultado_Parametro;
  ELSEIF op = 3 THEN
    SELECT C.Cod_Condicion, C.Estado_Condicion, M.Nombre_Modulo, T.Nombre_TipProEnt, PE.Nombre_ProEnt,
        C.Tabla_Condicion, C.Campo_Condicion, C.Descripcion_Condicion
      FROM Condicion C JOIN Modulo M ON M.Cod_Modulo = C.FK_Cod_Modulo
      LEFT JOIN Tipo_ProducEntid T ON T.Cod_TipProEnt = C.FK_Cod_TipProEnt
      LEFT JOIN Producto_Entidad PE ON PE.Cod_ProEnt = C.FK_Cod_ProEnt
      ORDER BY M.Nombre_Modulo, C.Tabla_Condicion;
  ELSE
    SELECT C.Cod_PreCon, C.Estado_PreCondicion, M.Nombre_Modulo, T.Nombre_TipProEnt, PE.Nombre_ProEnt,
        C.Datalle_PreCondicion
      FROM PreCondicion C JOIN Modulo M ON M.Cod_Modulo = C.FK_Cod_Modulo
      LEFT JOIN Tipo_ProducEntid T ON T.Cod_TipProEnt = C.FK_Cod_TipProEnt
      LEFT JOIN Producto_Entidad PE ON PE.Cod_ProEnt = C.FK_Cod_ProEnt
      ORDER BY M.Nombre_Modulo;
  END IF;
END //

-- the rules already registered for the same keys (0 = not given, matches NULL)
CREATE OR REPLACE PROCEDURE SP_ConsulReglArchivos(IN op INT, IN codModulo INT, IN tipoArchivo INT, IN codTipAvaluo VARCHAR(20),
  IN codProEnt VARCHAR(20), IN codTipProEnt VARCHAR(20), IN codRegimen VARCHAR(20))
BEGIN
  SET codTipAvaluo = FN_NoDado(codTipAvaluo),
      codProEnt = FN_NoDado(codProEnt),
      codTipProEnt = FN_NoDado(codTipProEnt),
      codRegimen = FN_NoDado(codRegimen);
  IF op = 1 THEN
    SELECT * FROM Regla_ArcAvaluo WHERE FK_Cod_Modulo = codModulo AND Tipo_Archivo = tipoArchivo
      AND FK_Cod_TipAvaluo <=> codTipAvaluo AND FK_Cod_ProEnt <=> codProEnt AND FK_Cod_TipProEnt <=> codTipProEnt;
  ELSE
    SELECT * FROM Regla_ArcCliente WHERE FK_Cod_Modulo = codModulo AND Tipo_Archivo = tipoArchivo
      AND FK_Cod_Regimen <=> codRegimen;
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_ConsulCondicion(IN tabla VARCHAR(100), IN campo VARCHAR(100), IN codModulo INT,
  IN codProEnt VARCHAR(20), IN codTipProEnt VARCHAR(20))
BEGIN
  SELECT * FROM Condicion WHERE Tabla_Condicion = tabla AND FK_Cod_Modulo = codModulo
    AND Campo_Condicion <=> NULLIF(NULLIF(campo, ''), 'null')
    AND FK_Cod_ProEnt <=> FN_NoDado(codProEnt)
    AND FK_Cod_TipProEnt <=> FN_NoDado(codTipProEnt);
END //

-- op 1: appraisal file rule, op 2: client file rule
CREATE OR REPLACE PROCEDURE SP_InserRegArcAva(IN op INT, IN estado VARCHAR(20), IN codModulo INT, IN tipoArchivo INT,
  IN codTipAvaluo VARCHAR(20), IN codProEnt VARCHAR(20), IN codTipProEnt VARCHAR(20), IN codRegimen VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  SET codTipAvaluo = FN_NoDado(codTipAvaluo),
      codProEnt = FN_NoDado(codProEnt),
      codTipProEnt = FN_NoDado(codTipProEnt),
      codRegimen = FN_NoDado(codRegimen);
  IF op = 1 THEN
    INSERT INTO Regla_ArcAvaluo(Tipo_Archivo, Estado_RegArcAva, FK_Cod_Modulo, FK_Cod_ProEnt, FK_Cod_TipProEnt, FK_Cod_TipAvaluo)
      VALUES (tipoArchivo, estado, codModulo, codProEnt, codTipProEnt, codTipAvaluo);
    CALL SP_Auditoria('Regla_ArcAvaluo', 'Tipo_Archivo', LAST_INSERT_ID(), 'Registro regla archivo avaluo', tipoArchivo, NULL, codEmp);
  ELSEIF op = 2 THEN
    INSERT INTO Regla_ArcCliente(Tipo_Archivo, Estado_RegArcCli, FK_Cod_Modulo, FK_Cod_Regimen)
      VALUES (tipoArchivo, estado, codModulo, codRegimen);
    CALL SP_Auditoria('Regla_ArcCliente', 'Tipo_Archivo', LAST_INSERT_ID(), 'Registro regla archivo cliente', tipoArchivo, NULL, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_InserCondicion(IN descripcion VARCHAR(255), IN tabla VARCHAR(100), IN campo VARCHAR(100),
  IN estado VARCHAR(20), IN codModulo INT, IN codProEnt VARCHAR(20), IN codTipProEnt VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  INSERT INTO Condicion(Descripcion_Condicion, Tabla_Condicion, Campo_Condicion, Estado_Condicion, FK_Cod_Modulo,
      FK_Cod_ProEnt, FK_Cod_TipProEnt)
    VALUES (descripcion, tabla, NULLIF(NULLIF(campo, ''), 'null'), estado, codModulo,
      FN_NoDado(codProEnt), FN_NoDado(codTipProEnt));
  CALL SP_Auditoria('Condicion', 'Descripcion_Condicion', LAST_INSERT_ID(), 'Registro condicion', descripcion, NULL, codEmp);
END //

-- sets the state of a rule: 1 appraisal file, 2 client file, 3 condition, 4 precondition
CREATE OR REPLACE PROCEDURE SP_ModifiRegProceso(IN op INT, IN cod INT, IN estado VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(20);
  IF op = 1 THEN
    SELECT Estado_RegArcAva INTO viejo FROM Regla_ArcAvaluo WHERE Cod_ArcAva = cod;
    UPDATE Regla_ArcAvaluo SET Estado_RegArcAva = estado WHERE Cod_ArcAva = cod;
    CALL SP_Auditoria('Regla_ArcAvaluo', 'Estado_RegArcAva', cod, 'Modifica regla archivo avaluo', estado, viejo, codEmp);
  ELSEIF op = 2 THEN
    SELECT Estado_RegArcCli INTO viejo FROM Regla_ArcCliente WHERE Cod_ArcCli = cod;
    UPDATE Regla_ArcCliente SET Estado_RegArcCli = estado WHERE Cod_ArcCli = cod;
    CALL SP_Auditoria('Regla_ArcCliente', 'Estado_RegArcCli', cod, 'Modifica regla archivo cliente', estado, viejo, codEmp);
  ELSEIF op = 3 THEN
    SELECT Estado_Condicion INTO viejo FROM Condicion WHERE Cod_Condicion = cod;
    UPDATE Condicion SET Estado_Condicion = estado WHERE Cod_Condicion = cod;
    CALL SP_Auditoria('Condicion', 'Estado_Condicion', cod, 'Modifica condicion', estado, viejo, codEmp);
  ELSEIF op = 4 THEN
    SELECT Estado_PreCondicion INTO viejo FROM PreCondicion WHERE Cod_PreCon = cod;
    UPDATE PreCondicion SET Estado_PreCondicion = estado WHERE Cod_PreCon = cod;
    CALL SP_Auditoria('PreCondicion', 'Estado_PreCondicion', cod, 'Modifica precondicion', estado, viejo, codEmp);
  END IF;
END //

-- 1/2 insert/update a document type; 3/4 insert an advance/billing concept (Parametro); 5 update a concept
CREATE OR REPLACE PROCEDURE SP_TipoDocumento(IN op INT, IN cod INT, IN nombre VARCHAR(100), IN descripcion VARCHAR(255), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(255);
  IF op = 1 THEN
    INSERT INTO Tipo_Documento(Nombre_Documento, Descripcion_Documento) VALUES (nombre, descripcion);
    CALL SP_Auditoria('Tipo_Documento', 'Nombre_Documento', LAST_INSERT_ID(), 'Registro tipo documento', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_Documento INTO viejo FROM Tipo_Documento WHERE Cod_TipDocumento = cod;
    UPDATE Tipo_Documento SET Nombre_Documento = nombre, Descripcion_Documento = descripcion WHERE Cod_TipDocumento = cod;
    CALL SP_Auditoria('Tipo_Documento', 'Nombre_Documento', cod, 'Modifica tipo documento', nombre, viejo, codEmp);
  ELSEIF op IN (3, 4) THEN
    CALL SP_Parametro(1, 0, IF(op = 3, 'ConceptoAnticipo', 'ConceptoFacturacion'), 'Concepto', nombre, codEmp);
  ELSEIF op = 5 THEN
    SELECT Resultado_Parametro INTO viejo FROM Parametro WHERE Cod_Parametro = cod;
    UPDATE Parametro SET Resultado_Parametro = nombre WHERE Cod_Parametro = cod;
    CALL SP_Auditoria('Parametro', 'Resultado_Parametro', cod, 'Modifica concepto', nombre, viejo, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_Estado(IN op INT, IN cod INT, IN nombre VARCHAR(100), IN descripcion VARCHAR(255), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  IF op = 1 THEN
    INSERT INTO Estado(Nombre_Estado, Descripcion_Estado) VALUES (nombre, descripcion);
    CALL SP_Auditoria('Estado', 'Nombre_Estado', LAST_INSERT_ID(), 'Registro estado', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_Estado INTO viejo FROM Estado WHERE Cod_Estado = cod;
    UPDATE Estado SET Nombre_Estado = nombre, Descripcion_Estado = descripcion WHERE Cod_Estado = cod;
    CALL SP_Auditoria('Estado', 'Nombre_Estado', cod, 'Modifica estado', nombre, viejo, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_Cargo(IN op INT, IN cod INT, IN nombre VARCHAR(100), IN descripcion VARCHAR(255), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  IF op = 1 THEN
    INSERT INTO Cargo(Nombre_Cargo, Descripcion_Cargo) VALUES (nombre, descripcion);
    CALL SP_Auditoria('Cargo', 'Nombre_Cargo', LAST_INSERT_ID(), 'Registro cargo', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_Cargo INTO viejo FROM Cargo WHERE Cod_Cargo = cod;
    UPDATE Cargo SET Nombre_Cargo = nombre, Descripcion_Cargo = descripcion WHERE Cod_Cargo = cod;
    CALL SP_Auditoria('Cargo', 'Nombre_Cargo', cod, 'Modifica cargo', nombre, viejo, codEmp);
  END IF;
END //

-- tabla 1: Regimen; tabla 2: Calificacion_Regimen (estado '1'/'0', or the text ConsulTipoRegimen shows)
CREATE OR REPLACE PROCEDURE SP_Regimen(IN tabla INT, IN op INT, IN cod INT, IN nombre VARCHAR(100), IN descripcion VARCHAR(255),
  IN estado VARCHAR(20), IN codRegimen VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  SET codRegimen = FN_NoDado(codRegimen),
      estado = CASE estado WHEN 'Habilitado' THEN '1' WHEN 'Deshabilitado' THEN '0' ELSE estado END;
  IF tabla = 1 AND op = 1 THEN
    INSERT INTO Regimen(Nombre_Regimen, Descripcion_Regimen) VALUES (nombre, descripcion);
    CALL SP_Auditoria('Regimen', 'Nombre_Regimen', LAST_INSERT_ID(), 'Registro regimen', nombre, NULL, codEmp);
  ELSEIF tabla = 1 AND op = 2 THEN
    SELECT Nombre_Regimen INTO viejo FROM Regimen WHERE Cod_Regimen = cod;
    UPDATE Regimen SET Nombre_Regimen = nombre, Descripcion_Regimen = descripcion WHERE Cod_Regimen = cod;
    CALL SP_Auditoria('Regimen', 'Nombre_Regimen', cod, 'Modifica regimen', nombre, viejo, codEmp);
  ELSEIF tabla = 2 AND op = 1 THEN
    INSERT INTO Calificacion_Regimen(Nombre_Calificacion, Estado_Calificacion, FK_Cod_Regimen) VALUES (nombre, estado, codRegimen);
    CALL SP_Auditoria('Calificacion_Regimen', 'Nombre_Calificacion', LAST_INSERT_ID(), 'Registro calificacion', nombre, NULL, codEmp);
  ELSEIF tabla = 2 AND op = 2 THEN
    SELECT Nombre_Calificacion INTO viejo FROM Calificacion_Regimen WHERE Cod_Calificacion = cod;
    UPDATE Calificacion_Regimen SET Nombre_Calificacion = nombre, Estado_Calificacion = estado,
      FK_Cod_Regimen = COALESCE(codRegimen, FK_Cod_Regimen) WHERE Cod_Calificacion = cod;
    CALL SP_Auditoria('Calificacion_Regimen', 'Nombre_Calificacion', cod, 'Modifica calificacion', nombre, viejo, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_ProductoEntidad(IN op INT, IN cod INT, IN nombre VARCHAR(100), IN descripcion VARCHAR(255), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  IF op = 1 THEN
    INSERT INTO Producto_Entidad(Nombre_ProEnt, Descripcion_ProEnt) VALUES (nombre, descripcion);
    CALL SP_Auditoria('Producto_Entidad', 'Nombre_ProEnt', LAST_INSERT_ID(), 'Registro producto entidad', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_ProEnt INTO viejo FROM Producto_Entidad WHERE Cod_ProEnt = cod;
    UPDATE Producto_Entidad SET Nombre_ProEnt = nombre, Descripcion_ProEnt = descripcion WHERE Cod_ProEnt = cod;
    CALL SP_Auditoria('Producto_Entidad', 'Nombre_ProEnt', cod, 'Modifica producto entidad', nombre, viejo, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_TipProducEnt(IN op INT, IN cod INT, IN nombre VARCHAR(100), IN descripcion VARCHAR(255),
  IN codProEnt VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  SET codProEnt = FN_NoDado(codProEnt);
  IF op = 1 THEN
    INSERT INTO Tipo_ProducEntid(Nombre_TipProEnt, Descripcion_TipProEnt, FK_CodProEnt) VALUES (nombre, descripcion, codProEnt);
    CALL SP_Auditoria('Tipo_ProducEntid', 'Nombre_TipProEnt', LAST_INSERT_ID(), 'Registro tipo producto entidad', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_TipProEnt INTO viejo FROM Tipo_ProducEntid WHERE Cod_TipProEnt = cod;
    UPDATE Tipo_ProducEntid SET Nombre_TipProEnt = nombre, Descripcion_TipProEnt = descripcion,
      FK_CodProEnt = COALESCE(codProEnt, FK_CodProEnt) WHERE Cod_TipProEnt = cod;
    CALL SP_Auditoria('Tipo_ProducEntid', 'Nombre_TipProEnt', cod, 'Modifica tipo producto entidad', nombre, viejo, codEmp);
  END IF;
END //
DELIMITER ;
