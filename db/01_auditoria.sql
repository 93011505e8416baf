-- FN_NoDado: '' , 'null' and '0' mean "not given" (NULL) in the arguments the Java sends.
-- SP_Auditoria: the one row of Auditoria that every procedure writes for a row it inserts or changes.
DELIMITER //
CREATE OR REPLACE FUNCTION FN_NoDado(v VARCHAR(255)) RETURNS VARCHAR(255) DETERMINISTIC
  RETURN NULLIF(NULLIF(NULLIF(v, ''), 'null'), '0') //

CREATE OR REPLACE PROCEDURE SP_Auditoria(IN tabla VARCHAR(100), IN campo VARCHAR(100), IN llave INT,
  IN obser VARCHAR(255), IN valNew TEXT, IN valOld TEXT, IN codEmp VARCHAR(20))
BEGIN
  INSERT INTO Auditoria(Tabla_Auditoria, Campo_Auditoria, Llave_Auditoria, Observacion_Auditoria,
    Valor_New_Auditoria, Valor_Old_Auditoria, FK_Cod_Empleados, Fecha_Auditoria)
  VALUES (tabla, campo, llave, obser, valNew, valOld, FN_NoDado(codEmp), NOW());
END //
DELIMITER ;
