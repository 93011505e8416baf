-- Tables of the DLSIAI database, read off what the Java in src/main/java asks of them.
-- Keys: each Cod_* is INT AUTO_INCREMENT PRIMARY KEY; each FK_* is a plain nullable INT.

CREATE TABLE Auditoria (
  Cod_Auditoria INT AUTO_INCREMENT PRIMARY KEY,
  Tabla_Auditoria VARCHAR(100),
  Campo_Auditoria VARCHAR(100),
  Llave_Auditoria INT,
  Observacion_Auditoria VARCHAR(255),
  Valor_New_Auditoria TEXT,
  Valor_Old_Auditoria TEXT,
  FK_Cod_Empleados INT,
  Fecha_Auditoria DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE Departamento (
  Cod_Departamento INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Departamento VARCHAR(100)
);

CREATE TABLE Ciudad (
  Cod_Ciudad INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Ciudad VARCHAR(100),
  FK_Cod_Departamento INT
);

CREATE TABLE Poblado (
  Cod_Poblado INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Poblado VARCHAR(100),
  FK_Cod_Ciudad INT
);

CREATE TABLE Parametro (
  Cod_Parametro INT AUTO_INCREMENT PRIMARY KEY,
  Grupo_Parametro VARCHAR(100),
  Argumento_Parametro VARCHAR(100),
  Resultado_Parametro VARCHAR(255)
);

CREATE TABLE Estado (
  Cod_Estado INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Estado VARCHAR(100),
  Descripcion_Estado VARCHAR(255)
);

CREATE TABLE Cargo (
  Cod_Cargo INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Cargo VARCHAR(100),
  Descripcion_Cargo VARCHAR(255)
);

CREATE TABLE Tipo_Documento (
  Cod_TipDocumento INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Documento VARCHAR(100),
  Descripcion_Documento VARCHAR(255)
);

CREATE TABLE Tipo_Usuario (
  Cod_Tip_Usuario INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Rol VARCHAR(100)
);

CREATE TABLE Regimen (
  Cod_Regimen INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Regimen VARCHAR(100),
  Descripcion_Regimen VARCHAR(255)
);

-- Estado_Calificacion '1'/'0': LogAdministracion switches on it
CREATE TABLE Calificacion_Regimen (
  Cod_Calificacion INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Calificacion VARCHAR(100),
  Estado_Calificacion CHAR(1) NOT NULL,
  FK_Cod_Regimen INT
);

CREATE TABLE Producto_Entidad (
  Cod_ProEnt INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_ProEnt VARCHAR(100),
  Descripcion_ProEnt VARCHAR(255)
);

-- FK_CodProEnt has no '_' between Cod and ProEnt
CREATE TABLE Tipo_ProducEntid (
  Cod_TipProEnt INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_TipProEnt VARCHAR(100),
  Descripcion_TipProEnt VARCHAR(255),
  FK_CodProEnt INT
);

CREATE TABLE Tipo_Avaluo (
  Cod_TipAvaluo INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_TipAvaluo VARCHAR(100)
);

CREATE TABLE Roles (
  Cod_Roles INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Rol VARCHAR(100),
  Descripcion_Rol VARCHAR(255)
);

CREATE TABLE Modulo (
  Cod_Modulo INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Modulo VARCHAR(100)
);

CREATE TABLE Proceso (
  Cod_Proceso INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Proceso VARCHAR(100),
  FK_Cod_Modulo INT
);

CREATE TABLE Acceso (
  Cod_Acceso INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Acceso VARCHAR(100),
  FK_Cod_Proceso INT
);

CREATE TABLE Roles_Acceso (
  FK_Cod_Acceso INT,
  FK_Cod_Roles INT
);

CREATE TABLE Empleados (
  Cod_Empleados INT AUTO_INCREMENT PRIMARY KEY,
  Documento_Empleados VARCHAR(20),
  Nombre_Empleados VARCHAR(100),
  Apellido_Empleados VARCHAR(100),
  Correo_Personal_Empleados VARCHAR(100),
  Telefo_Personal_Empleados VARCHAR(50),
  Celular_Personal_Empleados VARCHAR(50),
  Nombre_Contacto_Empleados VARCHAR(100),
  Numero_Contacto_Empleados VARCHAR(50),
  Correo_Corporativo_Empleados VARCHAR(100),
  Extension_Empleados VARCHAR(20),
  Celular_Empresa_Empleados VARCHAR(50),
  Ubicacion_Fisica_Empleados INT,
  Username_Empleados VARCHAR(50),
  Password_Empleados VARCHAR(100),
  Password_Temporal_Empleados INT,
  Foto_Empleados VARCHAR(255),
  FK_Cod_TipDocumento INT,
  FK_Cod_Estado INT,
  FK_Cod_Ciudad INT,
  FK_Cod_Cargo INT,
  FK_Cod_Empleados INT
);

-- Estado_Permiso 1 = active
CREATE TABLE Permisos (
  Cod_Permiso INT AUTO_INCREMENT PRIMARY KEY,
  Estado_Permiso INT,
  FK_Cod_Roles INT,
  FK_Cod_ProEnt INT,
  FK_Cod_Empleados INT
);

-- file rules; FK_Cod_ProEnt / FK_Cod_TipProEnt are NULL when not given
CREATE TABLE Regla_ArcAvaluo (
  Cod_ArcAva INT AUTO_INCREMENT PRIMARY KEY,
  Tipo_Archivo INT,
  Estado_RegArcAva CHAR(1),
  FK_Cod_Modulo INT,
  FK_Cod_ProEnt INT,
  FK_Cod_TipProEnt INT,
  FK_Cod_TipAvaluo INT
);

CREATE TABLE Regla_ArcCliente (
  Cod_ArcCli INT AUTO_INCREMENT PRIMARY KEY,
  Tipo_Archivo INT,
  Estado_RegArcCli CHAR(1),
  FK_Cod_Modulo INT,
  FK_Cod_Regimen INT
);

CREATE TABLE Condicion (
  Cod_Condicion INT AUTO_INCREMENT PRIMARY KEY,
  Descripcion_Condicion VARCHAR(255),
  Tabla_Condicion VARCHAR(100),
  Campo_Condicion VARCHAR(100),
  Estado_Condicion CHAR(1),
  FK_Cod_Modulo INT,
  FK_Cod_ProEnt INT,
  FK_Cod_TipProEnt INT
);

-- Datalle_PreCondicion is spelled as LogAdministracion reads it
CREATE TABLE PreCondicion (
  Cod_PreCon INT AUTO_INCREMENT PRIMARY KEY,
  Datalle_PreCondicion VARCHAR(255),
  Estado_PreCondicion CHAR(1),
  FK_Cod_Modulo INT,
  FK_Cod_ProEnt INT,
  FK_Cod_TipProEnt INT
);

-- Nombre_Impuesto points at a Parametro row
CREATE TABLE impuesto (
  Cod_Impuesto INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Impuesto INT,
  Tasa_Impuesto INT,
  Aplicado CHAR(1),
  Fecha_Fin DATE
);

-- Nombre_Cuenta points at a Parametro (bank) row
CREATE TABLE cuenta_bancaria (
  Cod_Cuenta INT AUTO_INCREMENT PRIMARY KEY,
  Numero_Cuenta VARCHAR(50),
  Nombre_Cuenta INT
);

CREATE TABLE Entidad (
  Cod_Entidad INT AUTO_INCREMENT PRIMARY KEY,
  Documento_Entidad VARCHAR(20),
  Nombre_Entidad VARCHAR(100),
  FK_Cod_Calificacion INT
);

CREATE TABLE Sucursal (
  Cod_Sucursal INT AUTO_INCREMENT PRIMARY KEY,
  Cod_Oficina VARCHAR(20),
  Nombre_Oficina VARCHAR(100),
  Telefono_Oficina VARCHAR(50),
  Direccion_Oficina VARCHAR(150),
  FK_Cod_Ciudad INT,
  FK_Cod_Entidad INT
);

-- Asesor_Estado 1 = Habilitado, 0 = Inhabilitado (LogEntidad switches on it)
CREATE TABLE Asesor (
  Cod_Asesor INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Asesor VARCHAR(100),
  Cargo_Asesor VARCHAR(100),
  Mail_Asesor VARCHAR(100),
  Telefono_Asesor VARCHAR(50),
  Asesor_Estado INT NOT NULL,
  FK_Cod_Sucursal INT
);

-- no Tipo_Cliente, Funcionario, TipoTarifa or Valor here: C.* is read ahead of them
CREATE TABLE Cliente (
  Cod_Cliente INT AUTO_INCREMENT PRIMARY KEY,
  Numero_DocCliente VARCHAR(20),
  Nombre_Cliente VARCHAR(100),
  Mail_Cliente VARCHAR(100),
  Direccion_Cliente VARCHAR(150),
  Telefono_Cliente VARCHAR(50),
  FK_TipDocumento INT,
  FK_Cod_Ciudad INT,
  FK_Cod_Calificacion INT
);

CREATE TABLE Perito (
  Cod_Perito INT AUTO_INCREMENT PRIMARY KEY,
  NumDoc_Perito VARCHAR(20),
  Nombre_Perito VARCHAR(100),
  Apellido_Perito VARCHAR(100),
  FK_Cod_Ciudad INT,
  FK_Cod_Estado INT
);

-- Estado_PreRadica: A Asignado, P Pendiente por radicar, I Impedido, N Anulado, C Radicado
CREATE TABLE Pre_Radicacion (
  Cod_PreRadica INT AUTO_INCREMENT PRIMARY KEY,
  Fecha_Registro DATETIME,
  Fecha_PreRadica DATETIME,
  Fecha_Solicitud_PreRadica DATE,
  Hora_PreRadica TIME,
  Solicitante_PreRadica VARCHAR(100),
  EnvioInformacion_PreRadica INT,
  DetalleEnvio_PreRadica VARCHAR(255),
  NumHojas_PreRadica INT NOT NULL,
  Estado_PreRadica CHAR(1) NOT NULL,
  Cotizacion_PreRadica INT,
  Estudio_PreRadica INT,
  FK_Cod_TipProEnt INT,
  FK_Cod_Ciudad INT,
  FK_Cod_Empleados INT,
  FK_Cod_Perito INT
);

-- analyst assignment; Estado_AsignaPR 1 = current
CREATE TABLE Preradica_Empleado (
  FK_Cod_PreRadica INT,
  FK_Cod_Empleados INT,
  Estado_AsignaPR INT,
  Fecha_InicioPR DATETIME
);

-- Proceso_PreRadica: R registro, P pre-radicacion
CREATE TABLE Observacion_Preradica (
  Fecha_Observacion DATETIME,
  Observacion_PreRadica TEXT,
  Proceso_PreRadica CHAR(1),
  FK_Cod_Empleados INT,
  FK_Cod_PreRadica INT
);

CREATE TABLE Anula_Preradica (
  FK_Cod_PreRadica INT,
  Motivo_AnulaAvaluo INT,
  Fecha_AnulaAvaluo DATETIME,
  Observacion_AnulaAvaluo TEXT,
  FK_Cod_Empleados INT
);

-- provisional client of a pre-radicacion; Tipo_Cliente S Solicitante, T Persona a facturar
CREATE TABLE Temp_Cliente (
  Cod_TempCliPreRad INT AUTO_INCREMENT PRIMARY KEY,
  Numero_DocCliente VARCHAR(20),
  Nombre_Cliente VARCHAR(100),
  Telefono_Cliente VARCHAR(50),
  Funcionario INT,
  Tipo_Cliente CHAR(1) NOT NULL,
  Estado_TempCli INT DEFAULT 0,
  FK_Cod_PreRadica INT
);

CREATE TABLE Cliente_Preradica (
  Cod_CliPreRad INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Cliente INT,
  FK_Cod_PreRadica INT,
  Tipo_Cliente CHAR(1) NOT NULL,
  Funcionario INT
);

CREATE TABLE Asesor_Preradica (
  Cod_AsePreRad INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Asesor INT,
  FK_Cod_PreRadica INT,
  Tipo_Entidad CHAR(1) NOT NULL
);

-- agreed tariffs of a pre-radicacion (written by SP_InserTarifaPactadaPreRad)
CREATE TABLE Pactado_PreRadCliente (
  FK_Cod_CliPreRad INT,
  TipoTarifa INT,
  Valor DECIMAL(15,2),
  Observacion_Pactado VARCHAR(255)
);

CREATE TABLE Pactado_PreRadTempCliente (
  FK_Cod_TempCliPreRad INT,
  TipoTarifa INT,
  Valor DECIMAL(15,2),
  Observacion_Pactado VARCHAR(255)
);

CREATE TABLE Pactado_PreRadAsesor (
  FK_Cod_AsePreRad INT,
  TipoTarifa INT,
  Valor DECIMAL(15,2),
  Observacion_Pactado VARCHAR(255)
);

-- exactly these 3 columns in this order: LogPreRadicacion inserts without a column list
CREATE TABLE Listadocpreradica (
  FK_Cod_PreRadica INT,
  TipoArchivo INT,
  Chequeado INT
);

-- bien data captured at pre-radicacion, one row per pre-radicacion
CREATE TABLE Temp_TipoBien (
  FK_Cod_PreRadica INT,
  DetalleTipo INT,
  ObservacionPR TEXT,
  Llave VARCHAR(100),
  TipoDireccion VARCHAR(50),
  Direccion VARCHAR(255),
  Barrio VARCHAR(100),
  FK_Cod_Ciudad INT,
  FK_Cod_TipAvaluo INT
);

-- Estado_Avaluo: P En proceso, R Radicado, I Impedido, N Anulado, D Devuelto, C Completado, A
CREATE TABLE Avaluo (
  Cod_Avaluo INT AUTO_INCREMENT PRIMARY KEY,
  Fecha_Solicitud DATE,
  Fecha_Radicado DATETIME,
  Estado_Avaluo CHAR(1) NOT NULL DEFAULT 'P',
  FK_Cod_TipAvaluo INT,
  FK_Cod_TipProEnt INT,
  FK_Cod_Ciudad INT,
  FK_Cod_Empleados INT
);

CREATE TABLE Preradica_Avaluo (
  FK_CodPreRadica INT,
  FK_Cod_Avaluo INT
);

CREATE TABLE Preradica_Radicacion (
  FK_CodPreRadica INT,
  FK_Cod_Avaluo INT
);

-- one row per bien of an avaluo
CREATE TABLE Seguimiento (
  Cod_Seguimiento INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Avaluo INT,
  Numero_Bien_Seguimiento INT,
  TipoDireccion VARCHAR(50),
  Direccion VARCHAR(255),
  FK_Cod_Ciudad INT,
  FK_Cod_Propietario INT,
  Fecha_Entrega DATETIME,
  Fecha_Juridica DATETIME,
  Fecha_Tecnica DATETIME,
  Fecha_Revision DATETIME,
  Fecha_Aprobacion DATETIME,
  Fecha_Impresion DATETIME,
  ValorPerito DECIMAL(15,2),
  ValorAvaluo DECIMAL(15,2)
);

-- Tipo_Proceso: R radicacion analyst, S seguimiento analyst; Estado_AsignaA 1 = current
CREATE TABLE Seguimiento_Empleados (
  FK_Cod_Seguimiento INT,
  FK_Cod_Empleados INT,
  Estado_AsignaA INT,
  Tipo_Proceso CHAR(1)
);

CREATE TABLE Seguimiento_Perito (
  Cod_SeguiPerito INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Seguimiento INT,
  FK_Cod_Perito INT,
  Fecha_Asignacion DATETIME,
  Fecha_Carta DATETIME,
  Estado_SeguiPerito INT
);

-- at most one Cita per Seguimiento
CREATE TABLE Cita (
  FK_Cod_Seguimiento INT,
  Fecha_Cita DATETIME,
  Visto_Cita DATETIME
);

-- Cod_Contacto equals the Cod_Avaluo it belongs to
CREATE TABLE Contacto (
  Cod_Contacto INT AUTO_INCREMENT PRIMARY KEY,
  Nombre_Contacto VARCHAR(100),
  Celular_Contacto VARCHAR(50),
  Telefono_Contacto VARCHAR(50),
  Observacion_Contacto VARCHAR(255),
  FK_Cod_Ciudad INT
);

-- no Direccion, TipoDireccion, Cod_Ciudad, Nombre_Ciudad or Fecha_Solicitud in Predio, Maquinaria, Mueble
CREATE TABLE Predio (
  Cod_Predio INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Seguimiento INT,
  TipoPredio INT,
  Barrio VARCHAR(100)
);

CREATE TABLE Predio_Matricula (
  Cod_PreMat INT AUTO_INCREMENT PRIMARY KEY,
  Matricula VARCHAR(100),
  FK_Cod_Predio INT
);

CREATE TABLE Area_Matricula (
  FK_Cod_PreMat INT,
  TipoArea INT,
  AreaTerreno DECIMAL(15,2),
  TipoConstruccion INT,
  ValorMetroTerreno DECIMAL(15,2)
);

CREATE TABLE Maquinaria (
  Cod_Maquinaria INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Seguimiento INT,
  TipoMaquinaria INT,
  Marca_Maquinaria VARCHAR(100),
  Modelo_Maquinaria VARCHAR(100),
  Serie_Maquinaria VARCHAR(100),
  Observacion_Maquinaria TEXT
);

CREATE TABLE Mueble (
  Cod_Mueble INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Seguimiento INT,
  Observacion_Mueble TEXT
);

CREATE TABLE Propietario (
  Cod_Propietario INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Seguimiento INT,
  NumDoc_Propietario VARCHAR(20),
  Nombre_Propietario VARCHAR(100)
);

CREATE TABLE Observacion_Seguimiento (
  Fecha_Observacion DATETIME,
  Observacion_Seg TEXT,
  FK_Cod_Empleados INT,
  FK_Cod_Seguimiento INT
);

CREATE TABLE Anula_Avaluo (
  FK_Cod_Avaluo INT,
  Motivo_AnulaAvaluo INT,
  Fecha_AnulaAvaluo DATETIME,
  Observacion_AnulaAvaluo TEXT,
  FK_Cod_Empleados INT
);

-- clients and advisers of an avaluo; Tipo_* S Solicitante, T Persona a facturar
CREATE TABLE ValpacCliente (
  Cod_ValPacCliente INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Cliente INT,
  FK_Cod_Avaluo INT,
  Tipo_Cliente CHAR(1) NOT NULL,
  Funcionario_Cliente INT
);

-- TipoTarifa: V Valor, P Porcentaje
CREATE TABLE Pactado_Cliente (
  FK_Cod_ValPacCliente INT,
  TipoTarifa CHAR(1),
  Valor DECIMAL(15,2),
  Observacion_Pactado VARCHAR(255)
);

CREATE TABLE Valpac_Asesor (
  Cod_ValPacAsesor INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Asesor INT,
  FK_Cod_Avaluo INT,
  Tipo_Asesor CHAR(1) NOT NULL
);

CREATE TABLE Pactado_Asesor (
  FK_Cod_ValPacAsesor INT,
  TipoTarifa CHAR(1),
  Valor DECIMAL(15,2),
  Observacion_Pactado VARCHAR(255)
);

-- documents: Existe_* 1 = present; Tipo_Archivo / TipoArchivo point at Parametro 'Archivos' rows
CREATE TABLE Cliente_Archivo (
  FK_Cod_Cliente INT,
  Tipo_Archivo INT,
  Existe_Clie INT,
  Path_Clie VARCHAR(255)
);

CREATE TABLE Avaluo_Archivo (
  FK_Cod_Seguimiento INT,
  Tipo_Archivo INT,
  Existe_Ava INT,
  Path_Ava VARCHAR(255)
);

CREATE TABLE Seguimiento_Archivo (
  FK_Cod_Seguimiento INT,
  Tipo_Archivo INT,
  Existe_SeguiArchi INT,
  Path_SeguiArchi VARCHAR(255)
);

-- advance payments; Estado_Anticipo P/A live
CREATE TABLE Anticipo (
  Cod_Anticipo INT AUTO_INCREMENT PRIMARY KEY,
  Valor_Anticipo DECIMAL(15,2),
  Fecha_Consignacion DATE,
  FK_Cod_Cuenta INT,
  Estado_Anticipo CHAR(1) DEFAULT 'P'
);

CREATE TABLE Anticipo_Archivo (
  Cod_AntArchivo INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Anticipo INT,
  Tipo_Archivo INT,
  Existe_Anti INT,
  Path_Anti VARCHAR(255)
);

CREATE TABLE Seguimiento_Anticipo (
  Cod_SegAnt INT AUTO_INCREMENT PRIMARY KEY,
  Tipo_Valor CHAR(1),
  Valor DECIMAL(15,2),
  Estado_SegAnt CHAR(1),
  FK_Cod_Anticipo INT,
  FK_Cod_Seguimiento INT
);

CREATE TABLE Cliente_SegAnt (
  Tipo_Valor CHAR(1),
  Valor DECIMAL(15,2),
  FK_Cod_Cliente INT,
  FK_Cod_SegAnt INT
);

CREATE TABLE Asesor_SegAnt (
  Tipo_Valor CHAR(1),
  Valor DECIMAL(15,2),
  FK_Cod_Asesor INT,
  FK_Cod_SegAnt INT
);

-- reviewer assignment; Tipo_Revision E entrega, J juridica, T tecnica; Estado_Asignado 1 = current
CREATE TABLE Revision (
  Cod_Revision INT AUTO_INCREMENT PRIMARY KEY,
  FK_Cod_Seguimiento INT,
  Tipo_Revision CHAR(1),
  Revisor_Asignado INT,
  Estado_Asignado INT,
  Fecha_AsignacionRev DATETIME
);

-- returns (devoluciones); Fecha_Solucion NULL = still open
CREATE TABLE Observacion_Revision (
  FK_Cod_Revision INT,
  TipoObser INT,
  Fecha_Creacion DATETIME,
  Observa_Revision TEXT,
  Area_Revision CHAR(1),
  Fecha_Solucion DATETIME
);

CREATE TABLE ListaRevision (
  FK_Cod_Seguimiento INT,
  TipoCheck CHAR(1),
  CodChequeo INT
);

CREATE TABLE Paquete (
  Cod_Paquete INT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE Paquete_Seguimiento (
  FK_Cod_Paquete INT,
  FK_Cod_Seguimiento INT
);

-- TipoActividad T task, R reminder; TipoProceso Interna/Externa; Estado_Actividad P pending, C completed
CREATE TABLE Actividad (
  Cod_Actividad INT AUTO_INCREMENT PRIMARY KEY,
  TipoActividad CHAR(1),
  TipoProceso VARCHAR(20),
  TipoPerson VARCHAR(20),
  Cod_PersonAsignada INT,
  Cod_EmpRegis INT,
  Asunto_Actividad INT,
  Descripcion_Actividad TEXT,
  Prioridad_Actividad VARCHAR(20),
  Fecha_Limite DATETIME,
  Fecha_Solucion DATETIME,
  Estado_Actividad CHAR(1) NOT NULL DEFAULT 'P'
);

CREATE TABLE Seguimiento_Actividad (
  FK_Cod_Seguimiento INT,
  FK_Cod_Actividad INT
);

-- cartera; Tipo_Facturar N/CP/C/ANT, Estado_Factura PP/CJ/C
CREATE TABLE factura (
  Cod_Factura INT AUTO_INCREMENT PRIMARY KEY,
  Tipo_Facturar VARCHAR(3),
  Fecha_Factura DATE,
  Estado_Factura VARCHAR(3)
);

CREATE TABLE persona_factura (
  FK_Cod_Factura INT,
  FK_Cod_Entidad INT,
  FK_Cod_Cliente INT,
  Valor_Factura DECIMAL(15,2)
);

CREATE TABLE nota_credito (
  FK_Cod_Factura INT,
  Valor DECIMAL(15,2),
  Fecha_Nota DATETIME,
  FK_Cod_Empleados INT
);

CREATE TABLE tipo_recibo (
  Id_Recibo INT AUTO_INCREMENT PRIMARY KEY,
  Nombre VARCHAR(100),
  Estado INT
);

CREATE TABLE pago (
  Id_Pago INT AUTO_INCREMENT PRIMARY KEY,
  Fecha_Pago DATETIME,
  Valor_Pago DECIMAL(15,2),
  FK_Id_Recibo INT,
  FK_Cod_Cuenta INT
);

CREATE TABLE detalle_factura_pago (
  FK_Id_Pago INT,
  FK_Cod_Factura INT,
  Valor_Factura_Pago DECIMAL(15,2)
);

CREATE TABLE factura_impuesto (
  FK_Cod_Factura INT,
  FK_Cod_Impuesto INT
);

-- read with select * joined to empleados: Observacion_Cobro and Fecha_Observacion must stay unique
CREATE TABLE observacion_cobro (
  FK_Cod_Factura INT,
  FK_Cod_Empleados INT,
  Observacion_Cobro TEXT,
  Fecha_Observacion DATETIME
);

-- end of tables
