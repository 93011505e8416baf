-- Procedures of LogEntregaYRevision: delivery of reports, checklist, zones, review queues and returns.
-- Stages (SP_EntregaRevision tipo, SP_CheckRevision tip): 1 entrega 'E', 2 juridica 'J', 3 tecnica 'T',
-- then 4 revision and 5 aprobacion. A return (Observacion_Revision) hangs on the current Revision of
-- the area it is directed to and stays open until that area completes its stage again.
DELIMITER //
CREATE OR REPLACE PROCEDURE SP_ConsultTipoEntreg(IN op INT, IN p2 VARCHAR(20), IN p3 INT)
BEGIN
  DECLARE tipoRev CHAR(1) DEFAULT CASE op WHEN 5 THEN 'E' WHEN 6 THEN 'J' ELSE 'T' END;
  SET p2 = FN_NoDado(p2);
  IF op = 4 THEN
    -- the perito p3's reports still to deliver
    SELECT A.Cod_Avaluo, S.Numero_Bien_Seguimiento, S.Cod_Seguimiento,
      CONCAT(PRE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt, CONCAT_WS(' ', S.TipoDireccion, S.Direccion) UbiAva,
      CONCAT(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion, SP.Fecha_Asignacion,
      ELT(FIELD(A.Estado_Avaluo, 'R', 'P', 'N', 'I', 'D'), 'RADICADO', 'EN PROCESO', 'ANULADO', 'IMPEDIDO', 'DEVUELTO') Estado,
      TA.Nombre_TipAvaluo, FN_InfClienteAvaluo(A.Cod_Avaluo) Cliente, FN_InfEntidadAvaluo(A.Cod_Avaluo) Entidad,
      FN_IntDiasFecha(S.Fecha_Entrega, NOW()) TiempoTrascurridoEnt, FN_IntDiasFecha(A.Fecha_Radicado, NOW()) TiempoTrascurridoRad,
      FN_IntDiasFecha(Ct.Fecha_Cita, NOW()) TiempoTrascurridoVCit
    FROM Seguimiento_Perito SP
    JOIN Seguimiento S ON S.Cod_Seguimiento = SP.FK_Cod_Seguimiento
    JOIN Avaluo A ON A.Cod_Avaluo = S.FK_Cod_Avaluo
    LEFT JOIN Tipo_ProducEntid TPE ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt
    LEFT JOIN Producto_Entidad PRE ON PRE.Cod_ProEnt = TPE.FK_CodProEnt
    LEFT JOIN Tipo_Avaluo TA ON TA.Cod_TipAvaluo = A.FK_Cod_TipAvaluo
    LEFT JOIN Ciudad C ON C.Cod_Ciudad = S.FK_Cod_Ciudad
    LEFT JOIN Departamento D ON D.Cod_Departamento = C.FK_Cod_Departamento
    JOIN Cita Ct ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento
    WHERE SP.FK_Cod_Perito = p3 AND SP.Estado_SeguiPerito = 1 AND A.Estado_Avaluo IN ('P', 'I')
      AND SP.Fecha_Asignacion IS NOT NULL AND SP.Fecha_Carta IS NOT NULL AND S.Fecha_Entrega IS NULL
      AND Ct.Fecha_Cita IS NOT NULL AND Ct.Visto_Cita IS NOT NULL
    GROUP BY S.Cod_Seguimiento;
  ELSEIF op IN (5, 6, 9) THEN
    -- employees with a permission on the avaluo's product (5 entrega, 6 juridica, 9 tecnica) and their load
    SELECT E.Cod_Empleados, CONCAT(E.Nombre_Empleados, ' ', E.Apellido_Empleados) NombreEmp,
      (SELECT COUNT(*) FROM Revision R WHERE R.Revisor_Asignado = E.Cod_Empleados AND R.Tipo_Revision = tipoRev
        AND DATE(R.Fecha_AsignacionRev) = CURDATE()) TotalHoy,
      (SELECT COUNT(*) FROM Revision R WHERE R.Revisor_Asignado = E.Cod_Empleados AND R.Tipo_Revision = tipoRev) Total
    FROM Avaluo A
    JOIN Tipo_ProducEntid TPE ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt
    JOIN Permisos P ON P.FK_Cod_ProEnt = TPE.FK_CodProEnt AND P.Estado_Permiso = 1
    JOIN Empleados E ON E.Cod_Empleados = P.FK_Cod_Empleados
    WHERE A.Cod_Avaluo = IF(op = 9, p2, p3) AND E.FK_Cod_Estado = 1
    GROUP BY E.Cod_Empleados;
  ELSEIF op IN (8, 10, 11) THEN
    -- the avaluos of product p2 still open for the entrega (8), juridica (10) or tecnica (11) analyst
    SELECT S.Cod_Seguimiento, A.Cod_Avaluo, S.Numero_Bien_Seguimiento, TA.Nombre_TipAvaluo, S.Fecha_Entrega,
      ELT(FIELD(A.Estado_Avaluo, 'R', 'P', 'N', 'I', 'D'), 'RADICADO', 'EN PROCESO', 'ANULADO', 'IMPEDIDO', 'DEVUELTO') Estado,
      CONCAT(PRE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt, FORMAT(S.ValorAvaluo, 0) ValorAvaluo,
      CONCAT(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion, FORMAT(S.ValorPerito, 0) ValorPerito,
      (SELECT CONCAT(P.Nombre_Perito, ' ', P.Apellido_Perito) FROM Seguimiento_Perito SP JOIN Perito P ON P.Cod_Perito = SP.FK_Cod_Perito
        WHERE SP.FK_Cod_Seguimiento = S.Cod_Seguimiento AND SP.Estado_SeguiPerito = 1 LIMIT 1) Perito,
      (SELECT CONCAT(E.Nombre_Empleados, ' ', E.Apellido_Empleados) FROM Revision R JOIN Empleados E ON E.Cod_Empleados = R.Revisor_Asignado
        WHERE R.FK_Cod_Seguimiento = S.Cod_Seguimiento AND R.Tipo_Revision = 'E' AND R.Estado_Asignado = 1 LIMIT 1) AnalistaEntreg,
      (SELECT CONCAT(E.Nombre_Empleados, ' ', E.Apellido_Empleados) FROM Revision R JOIN Empleados E ON E.Cod_Empleados = R.Revisor_Asignado
        WHERE R.FK_Cod_Seguimiento = S.Cod_Seguimiento AND R.Tipo_Revision = 'J' AND R.Estado_Asignado = 1 LIMIT 1) AnalistaJuridic,
      (SELECT CONCAT(E.Nombre_Empleados, ' ', E.Apellido_Empleados) FROM Revision R JOIN Empleados E ON E.Cod_Empleados = R.Revisor_Asignado
        WHERE R.FK_Cod_Seguimiento = S.Cod_Seguimiento AND R.Tipo_Revision = 'T' AND R.Estado_Asignado = 1 LIMIT 1) AnalistaTecnic,
      S.Fecha_Juridica FechaJuridica, S.Fecha_Tecnica FechaTecnica
    FROM Seguimiento S
    JOIN Avaluo A ON A.Cod_Avaluo = S.FK_Cod_Avaluo
    JOIN Tipo_ProducEntid TPE ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt
    LEFT JOIN Producto_Entidad PRE ON PRE.Cod_ProEnt = TPE.FK_CodProEnt
    LEFT JOIN Tipo_Avaluo TA ON TA.Cod_TipAvaluo = A.FK_Cod_TipAvaluo
    LEFT JOIN Ciudad C ON C.Cod_Ciudad = S.FK_Cod_Ciudad
    LEFT JOIN Departamento D ON D.Cod_Departamento = C.FK_Cod_Departamento
    WHERE TPE.FK_CodProEnt = p2 AND A.Estado_Avaluo IN ('P', 'I', 'D') AND CASE op
      WHEN 8 THEN S.Fecha_Entrega IS NULL
      WHEN 10 THEN S.Fecha_Entrega IS NOT NULL AND S.Fecha_Juridica IS NULL
      ELSE S.Fecha_Entrega IS NOT NULL AND S.Fecha_Tecnica IS NULL END;
  ELSE
    -- queues of employee p3's current Revision rows in product p2: 1 general, 2 juridica, 3 tecnica,
    -- 18 to approve, 19 approved not printed; returns still open directed to 7 J/T, 16 and 13 J,
    -- 17 and 14 T, 12 E, 15 any area
    SELECT A.Cod_Avaluo, S.Numero_Bien_Seguimiento NBien, S.Cod_Seguimiento NSeg,
      CONCAT(PRE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt, CONCAT(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubic,
      CONCAT_WS(' ', S.TipoDireccion, S.Direccion) Direccion,
      ELT(FIELD(A.Estado_Avaluo, 'R', 'P', 'N', 'I', 'D'), 'RADICADO', 'EN PROCESO', 'ANULADO', 'IMPEDIDO', 'DEVUELTO') Estado,
      TA.Nombre_TipAvaluo, FN_InfClienteAvaluo(A.Cod_Avaluo) Clientes, FN_InfEntidadAvaluo(A.Cod_Avaluo) Entidades,
      (SELECT CONCAT(P.Nombre_Perito, ' ', P.Apellido_Perito) FROM Seguimiento_Perito SP JOIN Perito P ON P.Cod_Perito = SP.FK_Cod_Perito
        WHERE SP.FK_Cod_Seguimiento = S.Cod_Seguimiento AND SP.Estado_SeguiPerito = 1 LIMIT 1) Avaluadores,
      (SELECT CONCAT(E.Nombre_Empleados, ' ', E.Apellido_Empleados) FROM Seguimiento_Empleados SE JOIN Empleados E ON E.Cod_Empleados = SE.FK_Cod_Empleados
        WHERE SE.FK_Cod_Seguimiento = S.Cod_Seguimiento AND SE.Tipo_Proceso = 'S' AND SE.Estado_AsignaA = 1 LIMIT 1) EmpSeg,
      FORMAT(S.ValorPerito, 0) ValorPerito, FORMAT(S.ValorAvaluo, 0) ValorAvaluo,
      IFNULL(ObR.Observa_Revision, (SELECT OS.Observacion_Seg FROM Observacion_Seguimiento OS
        WHERE OS.FK_Cod_Seguimiento = S.Cod_Seguimiento ORDER BY OS.Fecha_Observacion DESC LIMIT 1)) Observacion,
      FN_IntDiasFecha(S.Fecha_Entrega, NOW()) TiempoTrascurridoEnt, FN_IntDiasFecha(A.Fecha_Radicado, NOW()) TiempoTrascurridoRad,
      FN_IntDiasFecha(Ct.Fecha_Cita, NOW()) TiempoTrascurridoVCit, FN_IntDiasFecha(S.Fecha_Entrega, NOW()) TiempoTranscurridoEnt,
      FN_IntDiasFecha(A.Fecha_Radicado, NOW()) TiempoTranscurridoRad, FN_IntDiasFecha(Ct.Fecha_Cita, NOW()) TiempoTranscurridovCit,
      S.Fecha_Entrega
    FROM Seguimiento S
    JOIN Avaluo A ON A.Cod_Avaluo = S.FK_Cod_Avaluo
    JOIN Tipo_ProducEntid TPE ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt
    LEFT JOIN Producto_Entidad PRE ON PRE.Cod_ProEnt = TPE.FK_CodProEnt
    LEFT JOIN Tipo_Avaluo TA ON TA.Cod_TipAvaluo = A.FK_Cod_TipAvaluo
    LEFT JOIN Ciudad C ON C.Cod_Ciudad = S.FK_Cod_Ciudad
    LEFT JOIN Departamento D ON D.Cod_Departamento = C.FK_Cod_Departamento
    LEFT JOIN Cita Ct ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento
    JOIN Revision R ON R.FK_Cod_Seguimiento = S.Cod_Seguimiento AND R.Estado_Asignado = 1 AND R.Revisor_Asignado = p3
    LEFT JOIN Observacion_Revision ObR ON ObR.FK_Cod_Revision = R.Cod_Revision AND ObR.Fecha_Solucion IS NULL
    WHERE TPE.FK_CodProEnt = p2 AND CASE op
      WHEN 1 THEN R.Tipo_Revision IN ('J', 'T') AND S.Fecha_Entrega IS NOT NULL AND A.Estado_Avaluo IN ('I', 'P')
        AND (S.Fecha_Juridica IS NULL OR S.Fecha_Tecnica IS NULL)
      WHEN 2 THEN R.Tipo_Revision = 'J' AND S.Fecha_Entrega IS NOT NULL AND A.Estado_Avaluo IN ('I', 'P') AND S.Fecha_Juridica IS NULL
      WHEN 3 THEN R.Tipo_Revision = 'T' AND S.Fecha_Entrega IS NOT NULL AND A.Estado_Avaluo IN ('I', 'P', 'D')
        AND S.Fecha_Juridica IS NOT NULL AND S.Fecha_Tecnica IS NULL
      WHEN 18 THEN R.Tipo_Revision = 'T' AND A.Estado_Avaluo IN ('I', 'P') AND S.Fecha_Tecnica IS NOT NULL
        AND S.Fecha_Revision IS NOT NULL AND S.Fecha_Aprobacion IS NULL
      WHEN 19 THEN R.Tipo_Revision = 'T' AND S.Fecha_Aprobacion IS NOT NULL AND S.Fecha_Impresion IS NULL
      ELSE A.Estado_Avaluo = 'D' AND FIND_IN_SET(ObR.Area_Revision, CASE op WHEN 12 THEN 'E' WHEN 13 THEN 'J'
        WHEN 16 THEN 'J' WHEN 14 THEN 'T' WHEN 17 THEN 'T' WHEN 7 THEN 'J,T' ELSE 'E,J,T' END) END
    GROUP BY S.Cod_Seguimiento;
  END IF;
END //

-- gives seguimiento seg's Revision of kind tipo ('E', 'J', 'T') to employee emp, unless emp already holds it
CREATE OR REPLACE PROCEDURE SP_AsignaRevisor(IN seg INT, IN tipo CHAR(1), IN emp INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE viejo, rev INT;
  IF emp IS NOT NULL AND NOT EXISTS (SELECT 1 FROM Revision WHERE FK_Cod_Seguimiento = seg AND Tipo_Revision = tipo
      AND Estado_Asignado = 1 AND Revisor_Asignado = emp) THEN
    SELECT Cod_Revision, Revisor_Asignado INTO rev, viejo FROM Revision
      WHERE FK_Cod_Seguimiento = seg AND Tipo_Revision = tipo AND Estado_Asignado = 1 LIMIT 1;
    UPDATE Revision SET Estado_Asignado = 0 WHERE Cod_Revision = rev;
    IF rev IS NOT NULL THEN
      CALL SP_Auditoria('Revision', 'Estado_Asignado', rev, CONCAT('Fin asignacion revisor ', tipo), 0, 1, codEmp);
    END IF;
    INSERT INTO Revision(FK_Cod_Seguimiento, Tipo_Revision, Revisor_Asignado, Estado_Asignado, Fecha_AsignacionRev)
      VALUES (seg, tipo, emp, 1, NOW());
    CALL SP_Auditoria('Revision', 'Revisor_Asignado', LAST_INSERT_ID(), CONCAT('Asigna revisor ', tipo), emp, viejo, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_EntregaRevision(IN tipo INT, IN codAva INT, IN nBien INT, IN valPerito DECIMAL(15,2),
  IN obs TEXT, IN revJur INT, IN revTec INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE seg INT;
  DECLARE campo VARCHAR(30) DEFAULT ELT(tipo, 'Fecha_Entrega', 'Fecha_Juridica', 'Fecha_Tecnica', 'Fecha_Revision', 'Fecha_Aprobacion');
  DECLARE area CHAR(1) DEFAULT ELT(tipo, 'E', 'J', 'T');
  SET obs = NULLIF(NULLIF(obs, ''), 'null');
  SELECT Cod_Seguimiento INTO seg FROM Seguimiento WHERE FK_Cod_Avaluo = codAva AND Numero_Bien_Seguimiento = nBien LIMIT 1;
  IF seg IS NOT NULL AND campo IS NOT NULL THEN
    UPDATE Seguimiento SET Fecha_Entrega = IF(tipo = 1, NOW(), Fecha_Entrega), Fecha_Juridica = IF(tipo = 2, NOW(), Fecha_Juridica),
      Fecha_Tecnica = IF(tipo = 3, NOW(), Fecha_Tecnica), Fecha_Revision = IF(tipo = 4, NOW(), Fecha_Revision),
      Fecha_Aprobacion = IF(tipo = 5, NOW(), Fecha_Aprobacion), ValorPerito = IFNULL(NULLIF(valPerito, 0), ValorPerito)
      WHERE Cod_Seguimiento = seg;
    CALL SP_Auditoria('Seguimiento', campo, seg, 'Entrega y revision del informe', NOW(), NULL, codEmp);
    IF obs IS NOT NULL THEN
      INSERT INTO Observacion_Seguimiento(Fecha_Observacion, Observacion_Seg, FK_Cod_Empleados, FK_Cod_Seguimiento)
        VALUES (NOW(), UPPER(obs), NULLIF(codEmp, 0), seg);
      CALL SP_Auditoria('Observacion_Seguimiento', 'Observacion_Seg', seg, 'Observacion de la entrega', UPPER(obs), NULL, codEmp);
    END IF;
    IF tipo = 1 AND NOT EXISTS (SELECT 1 FROM Revision WHERE FK_Cod_Seguimiento = seg AND Tipo_Revision = 'E' AND Estado_Asignado = 1) THEN
      CALL SP_AsignaRevisor(seg, 'E', NULLIF(codEmp, 0), codEmp);
    END IF;
    CALL SP_AsignaRevisor(seg, 'J', NULLIF(revJur, 0), codEmp);
    CALL SP_AsignaRevisor(seg, 'T', NULLIF(revTec, 0), codEmp);
    IF area IS NOT NULL THEN
      FOR o IN (SELECT ObR.FK_Cod_Revision rev, ObR.Fecha_Creacion creada FROM Observacion_Revision ObR
          JOIN Revision R ON R.Cod_Revision = ObR.FK_Cod_Revision
          WHERE R.FK_Cod_Seguimiento = seg AND ObR.Area_Revision = area AND ObR.Fecha_Solucion IS NULL) DO
        UPDATE Observacion_Revision SET Fecha_Solucion = NOW() WHERE FK_Cod_Revision = o.rev AND Fecha_Creacion = o.creada
          AND Area_Revision = area AND Fecha_Solucion IS NULL;
        CALL SP_Auditoria('Observacion_Revision', 'Fecha_Solucion', o.rev, CONCAT('Devolucion resuelta ', area), NOW(), NULL, codEmp);
      END FOR;
      IF NOT EXISTS (SELECT 1 FROM Observacion_Revision ObR JOIN Revision R ON R.Cod_Revision = ObR.FK_Cod_Revision
          JOIN Seguimiento S ON S.Cod_Seguimiento = R.FK_Cod_Seguimiento WHERE S.FK_Cod_Avaluo = codAva AND ObR.Fecha_Solucion IS NULL) THEN
        UPDATE Avaluo SET Estado_Avaluo = 'P' WHERE Cod_Avaluo = codAva AND Estado_Avaluo = 'D';
        IF ROW_COUNT() > 0 THEN
          CALL SP_Auditoria('Avaluo', 'Estado_Avaluo', codAva, 'Devolucion resuelta', 'P', 'D', codEmp);
        END IF;
      END IF;
    END IF;
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_Devolucion(IN tipo INT, IN codAva INT, IN nBien INT, IN dirigido CHAR(1), IN tipoDevol VARCHAR(20),
  IN obs TEXT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE seg, rev INT;
  DECLARE viejo CHAR(1);
  SET obs = NULLIF(NULLIF(obs, ''), 'null');
  SELECT Cod_Seguimiento INTO seg FROM Seguimiento WHERE FK_Cod_Avaluo = codAva AND Numero_Bien_Seguimiento = nBien LIMIT 1;
  IF tipo = 1 AND seg IS NOT NULL THEN
    SELECT Cod_Revision INTO rev FROM Revision WHERE FK_Cod_Seguimiento = seg AND Estado_Asignado = 1
      ORDER BY Tipo_Revision = dirigido DESC, Cod_Revision DESC LIMIT 1;
    INSERT INTO Observacion_Revision(FK_Cod_Revision, TipoObser, Fecha_Creacion, Observa_Revision, Area_Revision, Fecha_Solucion)
      VALUES (rev, FN_NoDado(tipoDevol), NOW(), obs, dirigido, NULL);
    CALL SP_Auditoria('Observacion_Revision', 'Observa_Revision', rev, CONCAT('Devolucion a ', dirigido), obs, NULL, codEmp);
    UPDATE Seguimiento SET Fecha_Entrega = IF(dirigido = 'E', NULL, Fecha_Entrega),
      Fecha_Juridica = IF(dirigido = 'J', NULL, Fecha_Juridica), Fecha_Tecnica = IF(dirigido = 'T', NULL, Fecha_Tecnica)
      WHERE Cod_Seguimiento = seg;
    CALL SP_Auditoria('Seguimiento', ELT(FIELD(dirigido, 'E', 'J', 'T'), 'Fecha_Entrega', 'Fecha_Juridica', 'Fecha_Tecnica'), seg,
      'Devolucion del informe', NULL, NULL, codEmp);
    SELECT Estado_Avaluo INTO viejo FROM Avaluo WHERE Cod_Avaluo = codAva;
    UPDATE Avaluo SET Estado_Avaluo = 'D' WHERE Cod_Avaluo = codAva;
    CALL SP_Auditoria('Avaluo', 'Estado_Avaluo', codAva, 'Devolucion del informe', 'D', viejo, codEmp);
  END IF;
END //

-- checklist kinds as in the Parametro arguments EA, RJ, RT, IA: tip 1 'E', 2 'J', 3 'T', 4 'I'
CREATE OR REPLACE PROCEDURE SP_CheckRevision(IN tip INT, IN codSeg INT, IN codCheq INT, IN codEmp VARCHAR(20))
BEGIN
  DECLARE letra CHAR(1) DEFAULT ELT(tip, 'E', 'J', 'T', 'I');
  IF NOT EXISTS (SELECT 1 FROM ListaRevision WHERE FK_Cod_Seguimiento = codSeg AND TipoCheck = letra AND CodChequeo = codCheq) THEN
    INSERT INTO ListaRevision(FK_Cod_Seguimiento, TipoCheck, CodChequeo) VALUES (codSeg, letra, codCheq);
    CALL SP_Auditoria('ListaRevision', 'CodChequeo', codSeg, CONCAT('Lista de chequeo ', letra), codCheq, NULL, codEmp);
  END IF;
END //

CREATE OR REPLACE PROCEDURE SP_Matricula(IN tip INT, IN codAva INT, IN nBien INT, IN matri VARCHAR(100), IN tipoArea VARCHAR(20),
  IN area DECIMAL(15,2), IN valor DECIMAL(15,2), IN zona VARCHAR(20), IN codEmp VARCHAR(20))
BEGIN
  DECLARE pred, pm INT;
  SET matri = NULLIF(NULLIF(matri, ''), 'null');
  SELECT P.Cod_Predio INTO pred FROM Predio P JOIN Seguimiento S ON S.Cod_Seguimiento = P.FK_Cod_Seguimiento
    WHERE S.FK_Cod_Avaluo = codAva AND S.Numero_Bien_Seguimiento = nBien LIMIT 1;
  IF tip = 1 AND pred IS NOT NULL THEN
    SELECT Cod_PreMat INTO pm FROM Predio_Matricula WHERE FK_Cod_Predio = pred AND Matricula = matri LIMIT 1;
    IF pm IS NULL THEN
      INSERT INTO Predio_Matricula(Matricula, FK_Cod_Predio) VALUES (matri, pred);
      SET pm = LAST_INSERT_ID();
      CALL SP_Auditoria('Predio_Matricula', 'Matricula', pm, 'Registro matricula', matri, NULL, codEmp);
    END IF;
    INSERT INTO Area_Matricula(FK_Cod_PreMat, TipoArea, AreaTerreno, TipoConstruccion, ValorMetroTerreno)
      VALUES (pm, FN_NoDado(tipoArea), area, FN_NoDado(zona), valor);
    CALL SP_Auditoria('Area_Matricula', 'AreaTerreno', pm, 'Registro zona', area, NULL, codEmp);
  END IF;
END //
DELIMITER ;
