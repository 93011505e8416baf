-- Procedures of LogCartera: credit notes, payments and collection notes of an invoice.
DELIMITER //
-- op 4 credit note, 2 payment, 1 collection note; slots 2, 3, 10 and 11 are not used by any call
CREATE OR REPLACE PROCEDURE SP_GestionCartera(IN op INT, IN p2 VARCHAR(100), IN p3 VARCHAR(100), IN obser TEXT,
  IN codFact INT, IN valor DECIMAL(15,2), IN codCuenta INT, IN idRecibo INT, IN valorPago DECIMAL(15,2),
  IN p10 VARCHAR(100), IN p11 VARCHAR(100), IN codEmp VARCHAR(20))
BEGIN
  DECLARE idPago INT;
  SET obser = NULLIF(NULLIF(obser, ''), 'null');
  SET codCuenta = NULLIF(codCuenta, 0), idRecibo = NULLIF(idRecibo, 0);
  IF op = 4 THEN
    INSERT INTO nota_credito(FK_Cod_Factura, Valor, Fecha_Nota, FK_Cod_Empleados)
      VALUES (codFact, valor, NOW(), FN_NoDado(codEmp));
    CALL SP_Auditoria('nota_credito', 'Valor', codFact, 'Registro nota credito', valor, NULL, codEmp);
  ELSEIF op = 2 THEN
    INSERT INTO pago(Fecha_Pago, Valor_Pago, FK_Id_Recibo, FK_Cod_Cuenta) VALUES (NOW(), valorPago, idRecibo, codCuenta);
    SET idPago = LAST_INSERT_ID();
    CALL SP_Auditoria('pago', 'Valor_Pago', idPago, 'Registro pago', valorPago, NULL, codEmp);
    INSERT INTO detalle_factura_pago(FK_Id_Pago, FK_Cod_Factura, Valor_Factura_Pago) VALUES (idPago, codFact, valorPago);
    CALL SP_Auditoria('detalle_factura_pago', 'Valor_Factura_Pago', codFact, 'Registro abono factura', valorPago, NULL, codEmp);
  ELSEIF op = 1 THEN
    INSERT INTO observacion_cobro(FK_Cod_Factura, FK_Cod_Empleados, Observacion_Cobro, Fecha_Observacion)
      VALUES (codFact, FN_NoDado(codEmp), obser, NOW());
    CALL SP_Auditoria('observacion_cobro', 'Observacion_Cobro', codFact, 'Registro observacion cobro', obser, NULL, codEmp);
  END IF;
END //
DELIMITER ;
