-- Procedures of LogEmpleado: login and passwords, employee records and permissions.
-- A new employee's first password is the document, marked temporary (Password_Temporal_Empleados = 1).
DELIMITER //
-- Rows of an active employee whose username and password match, one per active permission.
CREATE OR REPLACE PROCEDURE SP_Login(IN usuario VARCHAR(50), IN pass VARCHAR(100))
BEGIN
  SELECT E.Cod_Empleados, E.Nombre_Empleados, E.Apellido_Empleados, E.Username_Empleados, E.FK_Cod_Cargo,
    E.Password_Temporal_Empleados, P.FK_Cod_Roles, R.Nombre_Rol, P.FK_Cod_ProEnt
  FROM Empleados E
  LEFT JOIN Permisos P ON P.FK_Cod_Empleados = E.Cod_Empleados AND P.Estado_Permiso = 1
  LEFT JOIN Roles R ON R.Cod_Roles = P.FK_Cod_Roles
  WHERE E.Username_Empleados = usuario AND E.Password_Empleados = pass AND E.FK_Cod_Estado = 1;
END //

-- Whether the password given is a temporary one (1) that must be changed or the employee's own (0).
CREATE OR REPLACE PROCEDURE SP_ConsulUsuario(IN usuario VARCHAR(50), IN pass VARCHAR(100))
BEGIN
  SELECT Cod_Empleados, IFNULL(Password_Temporal_Empleados, 0) AS Password_Temporal_Empleados
  FROM Empleados WHERE Username_Empleados = usuario AND Password_Empleados = pass;
END //

-- A new temporary password, returned with the mail data to send it.
CREATE OR REPLACE PROCEDURE SP_CambioPasswordTemp(IN codEmp INT)
BEGIN
  UPDATE Empleados SET Password_Empleados = LEFT(MD5(RAND()), 8), Password_Temporal_Empleados = 1
    WHERE Cod_Empleados = codEmp;
  IF ROW_COUNT() > 0 THEN
    CALL SP_Auditoria('Empleados', 'Password_Empleados', codEmp, 'Password temporal', NULL, NULL, codEmp);
  END IF;
  SELECT Cod_Empleados, Nombre_Empleados, Apellido_Empleados, Correo_Corporativo_Empleados,
    Username_Empleados, Password_Empleados
  FROM Empleados WHERE Cod_Empleados = codEmp;
END //

CREATE OR REPLACE PROCEDURE SP_ActualPasswordEmpleado(IN codEmp INT, IN pass VARCHAR(100))
BEGIN
  UPDATE Empleados SET Password_Empleados = pass, Password_Temporal_Empleados = 0 WHERE Cod_Empleados = codEmp;
  CALL SP_Auditoria('Empleados', 'Password_Empleados', codEmp, 'Modifica password', NULL, NULL, codEmp);
END //

CREATE OR REPLACE PROCEDURE SP_InserEmpleados(IN doc VARCHAR(20), IN nombre VARCHAR(100), IN apellido VARCHAR(100),
  IN mailPer VARCHAR(100), IN telPer VARCHAR(50), IN celPer VARCHAR(50), IN nomContac VARCHAR(100),
  IN numContac VARCHAR(50), IN mail VARCHAR(100), IN ext VARCHAR(20), IN cel VARCHAR(50), IN ubica VARCHAR(20),
  IN usuario VARCHAR(50), IN codTipDoc INT, IN codCiu INT, IN codEst INT, IN codCarg INT, IN codJefe INT,
  IN codEmp VARCHAR(20))
BEGIN
  INSERT INTO Empleados(Documento_Empleados, Nombre_Empleados, Apellido_Empleados, Correo_Personal_Empleados,
    Telefo_Personal_Empleados, Celular_Personal_Empleados, Nombre_Contacto_Empleados, Numero_Contacto_Empleados,
    Correo_Corporativo_Empleados, Extension_Empleados, Celular_Empresa_Empleados, Ubicacion_Fisica_Empleados,
    Username_Empleados, Password_Empleados, Password_Temporal_Empleados, FK_Cod_TipDocumento, FK_Cod_Ciudad,
    FK_Cod_Estado, FK_Cod_Cargo, FK_Cod_Empleados)
  VALUES (doc, FN_NoDado(nombre), FN_NoDado(apellido), FN_NoDado(mailPer), FN_NoDado(telPer),
    FN_NoDado(celPer), FN_NoDado(nomContac), FN_NoDado(numContac), FN_NoDado(mail), FN_NoDado(ext),
    FN_NoDado(cel), FN_NoDado(ubica), usuario, doc, 1, NULLIF(codTipDoc, 0), NULLIF(codCiu, 0),
    NULLIF(codEst, 0), NULLIF(codCarg, 0), NULLIF(codJefe, 0));
  CALL SP_Auditoria('Empleados', 'Documento_Empleados', LAST_INSERT_ID(), 'Registro empleado', doc, NULL, codEmp);
END //

-- op 1: the whole record (not given codes keep their value); op 2: the employee's own data and password.
-- Answers Inf 'N' when the document belongs to another employee, 'S' after the change.
CREATE OR REPLACE PROCEDURE SP_ModifiEmpleado(IN op INT, IN doc VARCHAR(20), IN nombre VARCHAR(100),
  IN apellido VARCHAR(100), IN mailPer VARCHAR(100), IN telPer VARCHAR(50), IN celPer VARCHAR(50),
  IN nomContac VARCHAR(100), IN numContac VARCHAR(50), IN mail VARCHAR(100), IN ext VARCHAR(20), IN cel VARCHAR(50),
  IN ubica VARCHAR(20), IN pass VARCHAR(100), IN codTipDoc INT, IN codCiu INT, IN codEst INT, IN codCarg INT,
  IN codJefe INT, IN codEmpleado INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(255);
  IF EXISTS (SELECT 1 FROM Empleados WHERE Documento_Empleados = doc AND Cod_Empleados <> codEmpleado) THEN
    SELECT 'N' AS Inf;
  ELSE
    SELECT CONCAT_WS(' ', Documento_Empleados, Nombre_Empleados, Apellido_Empleados) INTO viejo
      FROM Empleados WHERE Cod_Empleados = codEmpleado;
    UPDATE Empleados SET Documento_Empleados = COALESCE(FN_NoDado(doc), Documento_Empleados),
      Nombre_Empleados = FN_NoDado(nombre), Apellido_Empleados = FN_NoDado(apellido),
      Correo_Personal_Empleados = FN_NoDado(mailPer), Telefo_Personal_Empleados = FN_NoDado(telPer), Celular_Personal_Empleados = FN_NoDado(celPer),
      Nombre_Contacto_Empleados = FN_NoDado(nomContac), Numero_Contacto_Empleados = FN_NoDado(numContac),
      FK_Cod_TipDocumento = COALESCE(NULLIF(codTipDoc, 0), FK_Cod_TipDocumento),
      FK_Cod_Ciudad = COALESCE(NULLIF(codCiu, 0), FK_Cod_Ciudad)
      WHERE Cod_Empleados = codEmpleado;
    IF op = 1 THEN
      UPDATE Empleados SET Correo_Corporativo_Empleados = FN_NoDado(mail), Extension_Empleados = FN_NoDado(ext),
        Celular_Empresa_Empleados = FN_NoDado(cel), Ubicacion_Fisica_Empleados = FN_NoDado(ubica),
        FK_Cod_Estado = COALESCE(NULLIF(codEst, 0), FK_Cod_Estado), FK_Cod_Cargo = COALESCE(NULLIF(codCarg, 0), FK_Cod_Cargo),
        FK_Cod_Empleados = COALESCE(NULLIF(codJefe, 0), FK_Cod_Empleados)
        WHERE Cod_Empleados = codEmpleado;
    ELSEIF FN_NoDado(pass) IS NOT NULL THEN
      UPDATE Empleados SET Password_Empleados = pass, Password_Temporal_Empleados = 0 WHERE Cod_Empleados = codEmpleado;
    END IF;
    CALL SP_Auditoria('Empleados', 'Documento_Empleados', codEmpleado, 'Modifica empleado',
      CONCAT_WS(' ', doc, FN_NoDado(nombre), FN_NoDado(apellido)), viejo, codEmp);
    SELECT 'S' AS Inf;
  END IF;
END //

-- tipo 1 grants the role on the product of an entity (inserting the row when new); any other tipo withdraws it.
CREATE OR REPLACE PROCEDURE SP_Permisos(IN tipo INT, IN codRol INT, IN codProEnt INT, IN codEmpleado INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE cod, viejo INT;
  SELECT Cod_Permiso, Estado_Permiso INTO cod, viejo FROM Permisos
    WHERE FK_Cod_Empleados = codEmpleado AND FK_Cod_Roles = codRol AND FK_Cod_ProEnt = codProEnt LIMIT 1;
  IF tipo = 1 AND cod IS NULL THEN
    INSERT INTO Permisos(Estado_Permiso, FK_Cod_Roles, FK_Cod_ProEnt, FK_Cod_Empleados) VALUES (1, codRol, codProEnt, codEmpleado);
    CALL SP_Auditoria('Permisos', 'Estado_Permiso', LAST_INSERT_ID(), 'Asigna permiso', '1', NULL, codEmp);
  ELSEIF cod IS NOT NULL THEN
    UPDATE Permisos SET Estado_Permiso = IF(tipo = 1, 1, 0) WHERE Cod_Permiso = cod;
    CALL SP_Auditoria('Permisos', 'Estado_Permiso', cod, IF(tipo = 1, 'Asigna permiso', 'Retira permiso'),
      IF(tipo = 1, '1', '0'), viejo, codEmp);
  END IF;
END //
DELIMITER ;
