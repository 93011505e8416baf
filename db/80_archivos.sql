-- Procedures of LogCargueArchivos (and LogRadicacion.insertarPathCartaPer): stored documents and advance payments.
-- SP_Archivos(proceso, subOp, ruta, codAva, nBien, tipAva, codPer, codCli, tipArch, valorAnt, valorAval, fecha, cuenta, codEmp)
--   proceso 1: a document of the avaluo: of the client codCli (Cliente_Archivo), the letter of the perito codPer
--              (Avaluo_Archivo, type 'Carta Perito') for the bien nBien, or for every bien
--              when nBien is not given, dated in Seguimiento_Perito; or else of type tipArch for the bien.
--   proceso 2: a follow-up document of type tipArch for the bien (Seguimiento_Archivo).
--   proceso 3, subOp 1: a new anticipo; ruta is the base folder (ending in its separator) and the answer gives the
--              anticipo's folder PathAnt = ruta/YYYY/MM/Anticipo-CodAnt/; its file (tipArch) is present once
--              SP_ArchivosValida gives its path.
--   proceso 3, subOp 2: the existing live anticipo tipArch can be split for the bien (nothing changes).
-- Answers Resul 'S' or 'N' (and PathAnt, CodAnt, Anio, Mes for a new anticipo).
DELIMITER //
CREATE OR REPLACE PROCEDURE SP_Archivos(IN proceso INT, IN subOp INT, IN ruta VARCHAR(500), IN codAva INT, IN nBien INT,
  IN tipAva INT, IN codPer INT, IN codCli INT, IN tipArch INT, IN valorAnt DECIMAL(15,2), IN valorAval DECIMAL(15,2),
  IN fecha VARCHAR(20), IN cuenta VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  DECLARE seg, tipo, cod INT;
  DECLARE hecho CHAR(1) DEFAULT 'N';
  DECLARE sep CHAR(1) DEFAULT IFNULL(NULLIF(RIGHT(ruta, 1), ''), '/');
  SET ruta = NULLIF(NULLIF(ruta, ''), 'null'), nBien = NULLIF(nBien, 0), codPer = NULLIF(codPer, 0),
      codCli = NULLIF(codCli, 0), tipArch = NULLIF(tipArch, 0), valorAnt = NULLIF(valorAnt, 0),
      fecha = FN_NoDado(fecha), cuenta = FN_NoDado(cuenta);
  SET seg = (SELECT MAX(Cod_Seguimiento) FROM Seguimiento WHERE FK_Cod_Avaluo = codAva AND Numero_Bien_Seguimiento = nBien);
  IF proceso = 1 AND codCli IS NOT NULL THEN
    INSERT INTO Cliente_Archivo(FK_Cod_Cliente, Tipo_Archivo, Existe_Clie, Path_Clie) VALUES (codCli, tipArch, 1, ruta);
    CALL SP_Auditoria('Cliente_Archivo', 'Path_Clie', codCli, 'Registro archivo cliente', ruta, NULL, codEmp);
    SET hecho = 'S';
  ELSEIF proceso = 1 AND codPer IS NOT NULL THEN
    FOR s IN (SELECT Cod_Seguimiento FROM Seguimiento WHERE FK_Cod_Avaluo = codAva
              AND Numero_Bien_Seguimiento = IFNULL(nBien, Numero_Bien_Seguimiento)) DO
      SET tipo = (SELECT Cod_Parametro FROM Parametro WHERE Grupo_Parametro = 'Archivos' AND Resultado_Parametro = 'Carta Perito'
        ORDER BY Argumento_Parametro = CASE WHEN EXISTS (SELECT 1 FROM Maquinaria WHERE FK_Cod_Seguimiento = s.Cod_Seguimiento) THEN 'Sol_Maq'
          WHEN EXISTS (SELECT 1 FROM Mueble WHERE FK_Cod_Seguimiento = s.Cod_Seguimiento) THEN 'Sol_Ens' ELSE 'Sol_Pre' END DESC LIMIT 1);
      INSERT INTO Avaluo_Archivo(FK_Cod_Seguimiento, Tipo_Archivo, Existe_Ava, Path_Ava) VALUES (s.Cod_Seguimiento, tipo, 1, ruta);
      CALL SP_Auditoria('Avaluo_Archivo', 'Path_Ava', s.Cod_Seguimiento, 'Registro carta perito', ruta, NULL, codEmp);
      UPDATE Seguimiento_Perito SET Fecha_Carta = NOW() WHERE FK_Cod_Seguimiento = s.Cod_Seguimiento AND FK_Cod_Perito = codPer;
      IF ROW_COUNT() > 0 THEN
        CALL SP_Auditoria('Seguimiento_Perito', 'Fecha_Carta', s.Cod_Seguimiento, 'Carta perito', NOW(), NULL, codEmp);
      END IF;
      SET hecho = 'S';
    END FOR;
  ELSEIF proceso = 1 AND seg IS NOT NULL THEN
    INSERT INTO Avaluo_Archivo(FK_Cod_Seguimiento, Tipo_Archivo, Existe_Ava, Path_Ava) VALUES (seg, tipArch, 1, ruta);
    CALL SP_Auditoria('Avaluo_Archivo', 'Path_Ava', seg, 'Registro archivo avaluo', ruta, NULL, codEmp);
    SET hecho = 'S';
  ELSEIF proceso = 2 AND seg IS NOT NULL THEN
    INSERT INTO Seguimiento_Archivo(FK_Cod_Seguimiento, Tipo_Archivo, Existe_SeguiArchi, Path_SeguiArchi) VALUES (seg, tipArch, 1, ruta);
    CALL SP_Auditoria('Seguimiento_Archivo', 'Path_SeguiArchi', seg, 'Registro archivo seguimiento', ruta, NULL, codEmp);
    SET hecho = 'S';
  ELSEIF proceso = 3 AND subOp = 1 THEN
    INSERT INTO Anticipo(Valor_Anticipo, Fecha_Consignacion, FK_Cod_Cuenta, Estado_Anticipo) VALUES (valorAnt, fecha, cuenta, 'P');
    SET cod = LAST_INSERT_ID();
    CALL SP_Auditoria('Anticipo', 'Valor_Anticipo', cod, 'Registro anticipo', valorAnt, NULL, codEmp);
    SET ruta = CONCAT(IFNULL(ruta, ''), YEAR(CURDATE()), sep, DATE_FORMAT(CURDATE(), '%m'), sep, 'Anticipo-', cod, sep);
    INSERT INTO Anticipo_Archivo(FK_Cod_Anticipo, Tipo_Archivo, Existe_Anti, Path_Anti) VALUES (cod, tipArch, 0, ruta);
    CALL SP_Auditoria('Anticipo_Archivo', 'Path_Anti', LAST_INSERT_ID(), 'Registro archivo anticipo', ruta, NULL, codEmp);
    SELECT 'S' AS Resul, ruta AS PathAnt, cod AS CodAnt, YEAR(CURDATE()) AS Anio, DATE_FORMAT(CURDATE(), '%m') AS Mes;
  ELSEIF proceso = 3 AND subOp = 2 AND seg IS NOT NULL
      AND EXISTS (SELECT 1 FROM Anticipo WHERE Cod_Anticipo = tipArch AND Estado_Anticipo IN ('P', 'A')) THEN
    SET hecho = 'S';
  END IF;
  IF NOT (proceso = 3 AND subOp = 1) THEN
    SELECT hecho AS Resul;
  END IF;
END //

-- SP_ArchivosValida(op, codAva, nBien, ruta, codAnt, codEmp): marks as present the document stored at ruta, with the
-- op codes of InserArchivoBD: 1, 2 the avaluo's bien, 3 its clients, 6 its follow-up; 4, 5 the anticipo codAnt,
-- whose file then gets this path.
CREATE OR REPLACE PROCEDURE SP_ArchivosValida(IN op INT, IN codAva INT, IN nBien INT, IN ruta VARCHAR(500), IN codAnt INT,
  IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo VARCHAR(500);
  IF op IN (4, 5) THEN
    SELECT MAX(Path_Anti) INTO viejo FROM Anticipo_Archivo WHERE FK_Cod_Anticipo = codAnt;
    UPDATE Anticipo_Archivo SET Path_Anti = ruta, Existe_Anti = 1 WHERE FK_Cod_Anticipo = codAnt;
    IF ROW_COUNT() > 0 THEN
      CALL SP_Auditoria('Anticipo_Archivo', 'Path_Anti', codAnt, 'Valida archivo anticipo', ruta, viejo, codEmp);
    END IF;
  ELSEIF op IN (1, 2) THEN
    UPDATE Avaluo_Archivo AA JOIN Seguimiento S ON S.Cod_Seguimiento = AA.FK_Cod_Seguimiento SET AA.Existe_Ava = 1
      WHERE S.FK_Cod_Avaluo = codAva AND S.Numero_Bien_Seguimiento = nBien AND AA.Path_Ava = ruta;
    IF ROW_COUNT() > 0 THEN
      CALL SP_Auditoria('Avaluo_Archivo', 'Existe_Ava', codAva, 'Valida archivo avaluo', ruta, NULL, codEmp);
    END IF;
  ELSEIF op = 3 THEN
    UPDATE Cliente_Archivo SET Existe_Clie = 1 WHERE Path_Clie = ruta
      AND FK_Cod_Cliente IN (SELECT FK_Cod_Cliente FROM ValpacCliente WHERE FK_Cod_Avaluo = codAva);
    IF ROW_COUNT() > 0 THEN
      CALL SP_Auditoria('Cliente_Archivo', 'Existe_Clie', codAva, 'Valida archivo cliente', ruta, NULL, codEmp);
    END IF;
  ELSEIF op = 6 THEN
    UPDATE Seguimiento_Archivo SA JOIN Seguimiento S ON S.Cod_Seguimiento = SA.FK_Cod_Seguimiento SET SA.Existe_SeguiArchi = 1
      WHERE S.FK_Cod_Avaluo = codAva AND S.Numero_Bien_Seguimiento = nBien AND SA.Path_SeguiArchi = ruta;
    IF ROW_COUNT() > 0 THEN
      CALL SP_Auditoria('Seguimiento_Archivo', 'Existe_SeguiArchi', codAva, 'Valida archivo seguimiento', ruta, NULL, codEmp);
    END IF;
  END IF;
END //
DELIMITER ;
