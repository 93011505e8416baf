-- Procedure of LogSeguimiento: activities ('T') and reminders ('R') of a follow-up.
-- op 1 registers one for the Seguimiento and links it; op 2 completes it (state 'C', solution date, text of the solution).
DELIMITER //
CREATE OR REPLACE PROCEDURE SP_Actividad(IN op INT, IN cod INT, IN tipoAct VARCHAR(10), IN tipoPerson VARCHAR(20),
  IN tipoProceso VARCHAR(20), IN asunto INT, IN descripcion TEXT, IN prioridad VARCHAR(20), IN estado VARCHAR(10),
  IN fechaSol VARCHAR(30), IN fechaLim VARCHAR(30), IN persona INT, IN codSeg INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo TEXT;
  SET tipoPerson = NULLIF(NULLIF(tipoPerson, ''), 'null'), tipoProceso = NULLIF(NULLIF(tipoProceso, ''), 'null'),
    descripcion = NULLIF(NULLIF(descripcion, ''), 'null'), prioridad = NULLIF(NULLIF(prioridad, ''), 'null'),
    estado = NULLIF(NULLIF(estado, ''), 'null'), fechaSol = NULLIF(NULLIF(fechaSol, ''), 'null'),
    fechaLim = NULLIF(NULLIF(fechaLim, ''), 'null'), asunto = NULLIF(asunto, 0), persona = NULLIF(persona, 0);
  IF op = 1 THEN
    INSERT INTO Actividad(TipoActividad, TipoProceso, TipoPerson, Cod_PersonAsignada, Cod_EmpRegis, Asunto_Actividad,
      Descripcion_Actividad, Prioridad_Actividad, Fecha_Limite, Fecha_Solucion, Estado_Actividad)
    VALUES (tipoAct, tipoProceso, tipoPerson, persona, FN_NoDado(codEmp), asunto,
      descripcion, prioridad, fechaLim, fechaSol, COALESCE(estado, 'P'));
    SET cod = LAST_INSERT_ID();
    CALL SP_Auditoria('Actividad', 'Estado_Actividad', cod, CONCAT('Registro actividad ', tipoAct), COALESCE(estado, 'P'), NULL, codEmp);
    INSERT INTO Seguimiento_Actividad(FK_Cod_Seguimiento, FK_Cod_Actividad) VALUES (codSeg, cod);
    CALL SP_Auditoria('Seguimiento_Actividad', 'FK_Cod_Actividad', codSeg, 'Asocia actividad al seguimiento', cod, NULL, codEmp);
  ELSEIF op = 2 THEN
    SELECT Descripcion_Actividad INTO viejo FROM Actividad WHERE Cod_Actividad = cod;
    UPDATE Actividad SET Estado_Actividad = 'C', Fecha_Solucion = COALESCE(fechaSol, NOW()),
      Descripcion_Actividad = COALESCE(descripcion, Descripcion_Actividad)
      WHERE Cod_Actividad = cod;
    CALL SP_Auditoria('Actividad', 'Descripcion_Actividad', cod, 'Completa actividad', COALESCE(descripcion, viejo), viejo, codEmp);
  END IF;
END //
DELIMITER ;
