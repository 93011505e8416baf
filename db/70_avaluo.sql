-- Procedure of LogAvaluo: editing a bien of an avaluo.
DELIMITER //
-- bien nBien of avaluo codAva: its address and city, then by tipo (1 predio, 2 maquinaria, 3 mueble) its row of that
-- kind, created when the bien has none yet; a predio's matricula replaces its first one. What is not given is kept.
CREATE OR REPLACE PROCEDURE SP_Bien(IN tipo INT, IN codTipBien INT, IN codAva INT, IN nBien INT, IN tipoDir VARCHAR(50),
  IN dir VARCHAR(255), IN ciudad INT, IN barr VARCHAR(100), IN matri VARCHAR(100), IN marca VARCHAR(100),
  IN modelo VARCHAR(100), IN serie VARCHAR(100), IN obsMaq TEXT, IN obsMueble TEXT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE seg, cod, pm INT;
  DECLARE viejo TEXT;
  SET codTipBien = NULLIF(codTipBien, 0), ciudad = NULLIF(ciudad, 0), tipoDir = NULLIF(NULLIF(tipoDir, ''), 'null'),
    dir = NULLIF(NULLIF(dir, ''), 'null'), barr = NULLIF(NULLIF(barr, ''), 'null'), matri = NULLIF(NULLIF(matri, ''), 'null'),
    marca = NULLIF(NULLIF(marca, ''), 'null'), modelo = NULLIF(NULLIF(modelo, ''), 'null'), serie = NULLIF(NULLIF(serie, ''), 'null'),
    obsMaq = NULLIF(NULLIF(obsMaq, ''), 'null'), obsMueble = NULLIF(NULLIF(obsMueble, ''), 'null');
  SELECT Cod_Seguimiento, Direccion INTO seg, viejo FROM Seguimiento
    WHERE FK_Cod_Avaluo = codAva AND Numero_Bien_Seguimiento = nBien LIMIT 1;
  IF seg IS NOT NULL THEN
    UPDATE Seguimiento SET TipoDireccion = COALESCE(tipoDir, TipoDireccion), Direccion = COALESCE(dir, Direccion),
      FK_Cod_Ciudad = COALESCE(ciudad, FK_Cod_Ciudad) WHERE Cod_Seguimiento = seg;
    CALL SP_Auditoria('Seguimiento', 'Direccion', seg, 'Modifica bien', COALESCE(dir, viejo), viejo, codEmp);
    IF tipo = 1 THEN
      SELECT Cod_Predio, Barrio INTO cod, viejo FROM Predio WHERE FK_Cod_Seguimiento = seg LIMIT 1;
      IF cod IS NULL THEN
        INSERT INTO Predio(FK_Cod_Seguimiento, TipoPredio, Barrio) VALUES (seg, codTipBien, barr);
        SET cod = LAST_INSERT_ID();
        CALL SP_Auditoria('Predio', 'Barrio', cod, 'Registro predio', barr, NULL, codEmp);
      ELSE
        UPDATE Predio SET TipoPredio = COALESCE(codTipBien, TipoPredio), Barrio = COALESCE(barr, Barrio) WHERE Cod_Predio = cod;
        CALL SP_Auditoria('Predio', 'Barrio', cod, 'Modifica predio', COALESCE(barr, viejo), viejo, codEmp);
      END IF;
      IF matri IS NOT NULL THEN
        SELECT Cod_PreMat, Matricula INTO pm, viejo FROM Predio_Matricula WHERE FK_Cod_Predio = cod ORDER BY Cod_PreMat LIMIT 1;
        IF pm IS NULL THEN
          INSERT INTO Predio_Matricula(Matricula, FK_Cod_Predio) VALUES (matri, cod);
          CALL SP_Auditoria('Predio_Matricula', 'Matricula', LAST_INSERT_ID(), 'Registro matricula', matri, NULL, codEmp);
        ELSE
          UPDATE Predio_Matricula SET Matricula = matri WHERE Cod_PreMat = pm;
          CALL SP_Auditoria('Predio_Matricula', 'Matricula', pm, 'Modifica matricula', matri, viejo, codEmp);
        END IF;
      END IF;
    ELSEIF tipo = 2 THEN
      SELECT Cod_Maquinaria, Marca_Maquinaria INTO cod, viejo FROM Maquinaria WHERE FK_Cod_Seguimiento = seg LIMIT 1;
      IF cod IS NULL THEN
        INSERT INTO Maquinaria(FK_Cod_Seguimiento, TipoMaquinaria, Marca_Maquinaria, Modelo_Maquinaria, Serie_Maquinaria,
          Observacion_Maquinaria) VALUES (seg, codTipBien, marca, modelo, serie, obsMaq);
        CALL SP_Auditoria('Maquinaria', 'Marca_Maquinaria', LAST_INSERT_ID(), 'Registro maquinaria', marca, NULL, codEmp);
      ELSE
        UPDATE Maquinaria SET TipoMaquinaria = COALESCE(codTipBien, TipoMaquinaria), Marca_Maquinaria = COALESCE(marca, Marca_Maquinaria),
          Modelo_Maquinaria = COALESCE(modelo, Modelo_Maquinaria), Serie_Maquinaria = COALESCE(serie, Serie_Maquinaria),
          Observacion_Maquinaria = COALESCE(obsMaq, Observacion_Maquinaria) WHERE Cod_Maquinaria = cod;
        CALL SP_Auditoria('Maquinaria', 'Marca_Maquinaria', cod, 'Modifica maquinaria', COALESCE(marca, viejo), viejo, codEmp);
      END IF;
    ELSEIF tipo = 3 THEN
      SELECT Cod_Mueble, Observacion_Mueble INTO cod, viejo FROM Mueble WHERE FK_Cod_Seguimiento = seg LIMIT 1;
      IF cod IS NULL THEN
        INSERT INTO Mueble(FK_Cod_Seguimiento, Observacion_Mueble) VALUES (seg, obsMueble);
        CALL SP_Auditoria('Mueble', 'Observacion_Mueble', LAST_INSERT_ID(), 'Registro mueble', obsMueble, NULL, codEmp);
      ELSE
        UPDATE Mueble SET Observacion_Mueble = COALESCE(obsMueble, Observacion_Mueble) WHERE Cod_Mueble = cod;
        CALL SP_Auditoria('Mueble', 'Observacion_Mueble', cod, 'Modifica mueble', COALESCE(obsMueble, viejo), viejo, codEmp);
      END IF;
    END IF;
  END IF;
END //
DELIMITER ;
