#!/usr/bin/env bash
# Starts the app the way a phone does, under Robolectric: first the stand-ins in stubs/ for the outside services,
# then the launcher (src/test/java/com/example/walletapp/host/Launcher.kt), which opens the app in a desktop window
# (under xvfb-run where there is no display). Escape is the back key. The stand-ins stop when the window closes.
# Arguments go to Maven, e.g. -Dwallet.install.referrer=... (app-store stand-in) or -Dwallet.camera.image=qr.png.
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/start.sh
trap 'bash stubs/stop.sh' EXIT
run=(mvn -q --no-transfer-progress test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false "$@")
if [ -n "${DISPLAY:-}" ]; then "${run[@]}"; else xvfb-run -a -s "-screen 0 1024x1024x24" "${run[@]}"; fi
