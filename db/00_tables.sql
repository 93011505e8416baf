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
