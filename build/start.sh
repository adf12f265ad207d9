#!/usr/bin/env bash
# The start command: builds the app and its host, then runs AppLauncher, which starts the exercise server
# of stubs/server and the app under Robolectric, printing each screen reached (pictures in target/screens/).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests test-compile dependency:build-classpath \
  -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.io.tmpdir=target/tmp \
  -Dchest.remoteconfig.file=stubs/remote-config.properties -Dchest.server.dir=stubs/server \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  com.welralio.upperbodyworkout.chestfitness.AppLauncher
