#!/usr/bin/env bash
# Starts the backend stand-in as its own process, then the app's launcher activity under
# Robolectric, and prints each screen the app reaches.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test
cp="target/test-classes:target/classes:$(cat target/test.cp)"
hosts=(-Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit)
java "${hosts[@]}" -cp "$cp" backend.BackendServer & server=$!
trap 'kill $server' EXIT
sleep 2
java "${hosts[@]}" -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 -cp "$cp" guider.guaipin.com.guaipinguider.StartApp "$@"
