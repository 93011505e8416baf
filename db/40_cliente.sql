-- Procedures of LogCliente and LogEntidad: clients, property owners, entities, branches and advisers.
DELIMITER //
-- op 1 inserts a client, op 2 changes the client of that document (text fields kept as sent, '' stays ''), op 3 inserts a property owner.
CREATE OR REPLACE PROCEDURE SP_Cliente(IN op INT, IN doc VARCHAR(20), IN nombre VARCHAR(100), IN mail VARCHAR(100),
  IN direccion VARCHAR(150), IN telefono VARCHAR(50), IN codCiudad INT, IN codTipDoc INT, IN codCalif INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE cod INT;
  DECLARE viejo VARCHAR(100);
  SET doc = NULLIF(doc, 'null'), nombre = NULLIF(nombre, 'null'),
      mail = NULLIF(mail, 'null'), direccion = NULLIF(direccion, 'null'),
      telefono = NULLIF(telefono, 'null'),
      codCiudad = NULLIF(codCiudad, 0), codTipDoc = NULLIF(codTipDoc, 0), codCalif = NULLIF(codCalif, 0);
  IF op = 1 THEN
    INSERT INTO Cliente(Numero_DocCliente, Nombre_Cliente, Mail_Cliente, Direccion_Cliente, Telefono_Cliente,
      FK_Cod_Ciudad, FK_TipDocumento, FK_Cod_Calificacion)
    VALUES (doc, nombre, mail, direccion, telefono, codCiudad, codTipDoc, codCalif);
    CALL SP_Auditoria('Cliente', 'Nombre_Cliente', LAST_INSERT_ID(), 'Registro cliente', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Cod_Cliente, Nombre_Cliente INTO cod, viejo FROM Cliente WHERE Numero_DocCliente = doc LIMIT 1;
    UPDATE Cliente SET Nombre_Cliente = nombre, Mail_Cliente = mail, Direccion_Cliente = direccion,
      Telefono_Cliente = telefono, FK_Cod_Ciudad = codCiudad, FK_TipDocumento = codTipDoc, FK_Cod_Calificacion = codCalif
      WHERE Numero_DocCliente = doc;
    CALL SP_Auditoria('Cliente', 'Nombre_Cliente', cod, 'Modifica cliente', nombre, viejo, codEmp);
  ELSEIF op = 3 THEN
    INSERT INTO Propietario(NumDoc_Propietario, Nombre_Propietario) VALUES (NULLIF(doc, ''), NULLIF(nombre, ''));
    CALL SP_Auditoria('Propietario', 'Nombre_Propietario', LAST_INSERT_ID(), 'Registro propietario', nombre, NULL, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_Entidad(IN op INT, IN cod INT, IN doc VARCHAR(20), IN nombre VARCHAR(100),
  IN codCalif INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  SET doc = NULLIF(NULLIF(doc, ''), 'null'), nombre = NULLIF(NULLIF(nombre, ''), 'null'), codCalif = NULLIF(codCalif, 0);
  IF op = 1 THEN
    INSERT INTO Entidad(Documento_Entidad, Nombre_Entidad, FK_Cod_Calificacion) VALUES (doc, nombre, codCalif);
    CALL SP_Auditoria('Entidad', 'Nombre_Entidad', LAST_INSERT_ID(), 'Registro entidad', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_Entidad INTO viejo FROM Entidad WHERE Cod_Entidad = cod;
    UPDATE Entidad SET Documento_Entidad = doc, Nombre_Entidad = nombre, FK_Cod_Calificacion = codCalif
      WHERE Cod_Entidad = cod;
    CALL SP_Auditoria('Entidad', 'Nombre_Entidad', cod, 'Modifica entidad', nombre, viejo, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_Sucursal(IN op INT, IN cod INT, IN codOfic VARCHAR(20), IN nombre VARCHAR(100),
  IN telefono VARCHAR(50), IN direccion VARCHAR(150), IN codCiudad VARCHAR(20), IN codEntidad VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  SET codOfic = NULLIF(NULLIF(codOfic, ''), 'null'), nombre = NULLIF(NULLIF(nombre, ''), 'null'),
      telefono = NULLIF(NULLIF(telefono, ''), 'null'), direccion = NULLIF(NULLIF(direccion, ''), 'null'),
      codCiudad = FN_NoDado(codCiudad),
      codEntidad = FN_NoDado(codEntidad);
  IF op = 1 THEN
    INSERT INTO Sucursal(Cod_Oficina, Nombre_Oficina, Telefono_Oficina, Direccion_Oficina, FK_Cod_Ciudad, FK_Cod_Entidad)
    VALUES (codOfic, nombre, telefono, direccion, codCiudad, codEntidad);
    CALL SP_Auditoria('Sucursal', 'Nombre_Oficina', LAST_INSERT_ID(), 'Registro sucursal', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_Oficina INTO viejo FROM Sucursal WHERE Cod_Sucursal = cod;
    UPDATE Sucursal SET Cod_Oficina = codOfic, Nombre_Oficina = nombre, Telefono_Oficina = telefono,
      Direccion_Oficina = direccion, FK_Cod_Ciudad = codCiudad, FK_Cod_Entidad = codEntidad
      WHERE Cod_Sucursal = cod;
    CALL SP_Auditoria('Sucursal', 'Nombre_Oficina', cod, 'Modifica sucursal', nombre, viejo, codEmp);
  END IF;
END //

-- estado: 1 = Habilitado, 0 = Inhabilitado
CREATE OR REPLACE PROCEDURE SP_Asesor(IN op INT, IN cod INT, IN nombre VARCHAR(100), IN cargo VARCHAR(100),
  IN mail VARCHAR(100), IN telefono VARCHAR(50), IN estado INT, IN codSucursal VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  SET nombre = NULLIF(NULLIF(nombre, ''), 'null'), cargo = NULLIF(NULLIF(cargo, ''), 'null'),
      mail = NULLIF(NULLIF(mail, ''), 'null'), telefono = NULLIF(NULLIF(telefono, ''), 'null'),
      codSucursal = FN_NoDado(codSucursal);
  IF op = 1 THEN
    INSERT INTO Asesor(Nombre_Asesor, Cargo_Asesor, Mail_Asesor, Telefono_Asesor, Asesor_Estado, FK_Cod_Sucursal)
    VALUES (nombre, cargo, mail, telefono, estado, codSucursal);
    CALL SP_Auditoria('Asesor', 'Nombre_Asesor', LAST_INSERT_ID(), 'Registro asesor', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_Asesor INTO viejo FROM Asesor WHERE Cod_Asesor = cod;
    UPDATE Asesor SET Nombre_Asesor = nombre, Cargo_Asesor = cargo, Mail_Asesor = mail, Telefono_Asesor = telefono,
      Asesor_Estado = estado, FK_Cod_Sucursal = codSucursal
      WHERE Cod_Asesor = cod;
    CALL SP_Auditoria('Asesor', 'Nombre_Asesor', cod, 'Modifica asesor', nombre, viejo, codEmp);
  END IF;
END //
DELIMITER ;
