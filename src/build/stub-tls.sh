#!/usr/bin/env bash
# Runs in generate-test-resources: a throw-away key pair for the HTTPS stand-in servers in stubs/
# (StubServers), a trust store holding its certificate, and a hosts file that maps every host the
# app's code names (and the S3 / Cognito hosts of the served AWS SDK, and the connectivity probe's) to this machine.
set -euo pipefail
HOSTS="api.advisorservice.example live.stream-api.example api.example backend.example api.advisor-app.example
 www.advisor-site.example feed.example support.advisorservice.example advisor-app-media.storage.example ps.pndsn.com
 cognito-identity.us-east-1.amazonaws.com s3.amazonaws.com advisor-app-media.s3.amazonaws.com
 s3.us-east-1.amazonaws.com advisor-app-media.s3.us-east-1.amazonaws.com clients3.google.com localhost"
IP=${1:-127.0.0.1}
D=target/stub-tls; rm -rf "$D"; mkdir -p "$D"
SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done)ip:$IP
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-servers -ext "SAN=$SAN" \
  -keystore "$D/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -rfc -alias stub -keystore "$D/server.p12" -storepass changeit -file "$D/stub.pem" 2>/dev/null
keytool -importcert -noprompt -alias stub -file "$D/stub.pem" -keystore "$D/trust.p12" -storetype PKCS12 -storepass changeit 2>/dev/null
for h in $HOSTS; do echo "$IP $h"; done > "$D/hosts"
