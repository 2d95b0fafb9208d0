#!/usr/bin/env bash
# Stops the stand-ins started by stubs/start.sh: ends each process whose PID it wrote to $STUBS_RUN/pids.
STUBS_RUN="${STUBS_RUN:-/tmp/wallet-stubs}"
[ -f "$STUBS_RUN/pids" ] || exit 0
while read -r pid; do kill "$pid" 2>/dev/null; done <"$STUBS_RUN/pids"
rm -f "$STUBS_RUN/pids"
