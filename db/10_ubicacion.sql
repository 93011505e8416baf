-- Procedures of LogUbicacion: departments, cities and the Parametro rows (floors, lists, settings).
DELIMITER //
CREATE OR REPLACE PROCEDURE SP_Departamento(IN op INT, IN cod INT, IN nombre VARCHAR(100), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  IF op = 1 THEN
    INSERT INTO Departamento(Nombre_Departamento) VALUES (nombre);
    CALL SP_Auditoria('Departamento', 'Nombre_Departamento', LAST_INSERT_ID(), 'Registro departamento', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_Departamento INTO viejo FROM Departamento WHERE Cod_Departamento = cod;
    UPDATE Departamento SET Nombre_Departamento = nombre WHERE Cod_Departamento = cod;
    CALL SP_Auditoria('Departamento', 'Nombre_Departamento', cod, 'Modifica departamento', nombre, viejo, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_Ciudad(IN op INT, IN cod INT, IN nombre VARCHAR(100), IN codDepto VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(100);
  SET codDepto = FN_NoDado(codDepto);
  IF op = 1 THEN
    INSERT INTO Ciudad(Nombre_Ciudad, FK_Cod_Departamento) VALUES (nombre, codDepto);
    CALL SP_Auditoria('Ciudad', 'Nombre_Ciudad', LAST_INSERT_ID(), 'Registro ciudad', nombre, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Nombre_Ciudad INTO viejo FROM Ciudad WHERE Cod_Ciudad = cod;
    UPDATE Ciudad SET Nombre_Ciudad = nombre, FK_Cod_Departamento = COALESCE(codDepto, FK_Cod_Departamento)
      WHERE Cod_Ciudad = cod;
    CALL SP_Auditoria('Ciudad', 'Nombre_Ciudad', cod, 'Modifica ciudad', nombre, viejo, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_Parametro(IN op INT, IN cod INT, IN grupo VARCHAR(100), IN argumento VARCHAR(100),
  IN resultado VARCHAR(255), IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(255);
  IF op = 1 THEN
    INSERT INTO Parametro(Grupo_Parametro, Argumento_Parametro, Resultado_Parametro) VALUES (grupo, argumento, resultado);
    CALL SP_Auditoria('Parametro', 'Resultado_Parametro', LAST_INSERT_ID(), CONCAT('Registro ', argumento), resultado, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Resultado_Parametro INTO viejo FROM Parametro WHERE Cod_Parametro = cod;
    UPDATE Parametro SET Grupo_Parametro = grupo, Argumento_Parametro = argumento, Resultado_Parametro = resultado
      WHERE Cod_Parametro = cod;
    CALL SP_Auditoria('Parametro', 'Resultado_Parametro', cod, CONCAT('Modifica ', argumento), resultado, viejo, codEmp);
  END IF;
END //
DELIMITER ;
