#!/usr/bin/env bash
# Starts the project's own MariaDB on 127.0.0.1:3307 (data in db/data, which git ignores)
# and loads a fresh DLSIAI database from db/*.sql, in the order of their names.
# User dlsiai, password dlsiai: the defaults that pom.xml hands to Conexion_2.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
  apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
data=$PWD/data
sock=$data/mysqld.sock
sql() { mariadb --socket="$sock" -uroot "$@"; }
if ! mariadb-admin --socket="$sock" -uroot ping >/dev/null 2>&1; then
  [ -d "$data/mysql" ] || mariadb-install-db --no-defaults --user=root --datadir="$data" --auth-root-authentication-method=socket >/dev/null
  mariadbd --no-defaults --user=root --datadir="$data" --socket="$sock" --pid-file="$data/mysqld.pid" \
    --log-error="$data/error.log" --port=3307 --bind-address=127.0.0.1 --skip-name-resolve \
    --lower-case-table-names=1 --max-connections=10000 --wait-timeout=300 \
    --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci >"$data/mariadbd.out" 2>&1 &
  for _ in $(seq 60); do mariadb-admin --socket="$sock" -uroot ping >/dev/null 2>&1 && break; sleep 1; done
fi
sql -e "DROP DATABASE IF EXISTS DLSIAI; CREATE DATABASE DLSIAI;
  CREATE USER IF NOT EXISTS 'dlsiai'@'%' IDENTIFIED BY 'dlsiai';
  GRANT ALL ON DLSIAI.* TO 'dlsiai'@'%'; GRANT SELECT ON mysql.* TO 'dlsiai'@'%';"
for f in [0-9]*.sql; do sql DLSIAI < "$f"; done
echo "DLSIAI ready on 127.0.0.1:3307"
