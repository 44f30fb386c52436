#!/bin/bash
# Starts the app under Robolectric as Android would (manifest, WalletApp, LauncherActivity and the
# screens it opens) against the servers of stubs/server on loopback; saves target/start/screen.png
# and prints the text on the screen.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/prep/aar-classes.jar ] || bash tools/prep.sh
mvn -q -B -Dstyle.color=never test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -v '^\[Robolectric\] WARN' | sed -n '/^== screen/,/^== saved/p'
