#!/usr/bin/env bash
# Usage: test-tls.sh OUT_DIR JAVA_HOME
# For the site stand-in (stubs/): a key pair for *.example (OUT_DIR/server.p12),
# a trust store of the JDK's CAs plus that certificate (OUT_DIR/truststore.jks),
# and a hosts file mapping the site's host names to 127.0.0.1 (OUT_DIR/hosts).
set -euo pipefail
out=$1 java_home=$2
keytool="$java_home/bin/keytool"
[[ -f $out/truststore.jks && -f $out/server.p12 && -f $out/hosts ]] && exit 0
rm -rf "$out"
mkdir -p "$out"
"$keytool" -genkeypair -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit \
  -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=site.example" \
  -ext "SAN=dns:site.example,dns:*.example" -noprompt
"$keytool" -exportcert -keystore "$out/server.p12" -storepass changeit -alias server -file "$out/server.cer"
cacerts="$java_home/lib/security/cacerts"
if [[ -f $cacerts ]]; then
  "$keytool" -importkeystore -srckeystore "$cacerts" -srcstorepass changeit \
    -destkeystore "$out/truststore.jks" -deststoretype JKS -deststorepass changeit -noprompt >/dev/null 2>&1
fi
"$keytool" -importcert -keystore "$out/truststore.jks" -storetype JKS -storepass changeit \
  -alias pulse-stub-server -file "$out/server.cer" -noprompt
for host in localhost site.example portal.example pulse-site.example owner-portal.example api.example \
  member-site.example news.example media.example; do
  echo "127.0.0.1 $host"
done > "$out/hosts"
