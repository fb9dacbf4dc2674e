#!/usr/bin/env bash
# The start: runs the app under Robolectric from a built checkout (after `mvn -B test`), with the back-end stand-in.
# It does a phone's part: see stubs/start/java/stub/start/Phone.java.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -s target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt
exec java -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" org.junit.runner.JUnitCore stub.start.Phone
