#!/usr/bin/env bash
# Starts the stand-ins for the app's outside services in the background: the local chains
# (chain/chains.js, ganache; replaces the public JSON-RPC nodes) and the in-house API stand-in
# (server/server.js; replaces the in-house REST host, the icon lookup and the reward-points service) and the
# WalletConnect relay (relay/relay.js, RELAY_PORT 8787). The dApp peer (dapp/dapp.js) is started by hand.
# Waits until each answers and writes their PIDs to $STUBS_RUN/pids (stop them with stubs/stop.sh).
# Env: STUBS_RUN (default /tmp/wallet-stubs: logs, pids, deployed.json), CHAIN_BASE_PORT (8545: one port per
# chain id, in Network order), API_PORT (8790), FUND_ADDRESSES (comma-separated addresses to fund), TEST_MNEMONIC.
set -euo pipefail
cd "$(dirname "$0")"
export STUBS_RUN="${STUBS_RUN:-/tmp/wallet-stubs}" CHAIN_BASE_PORT="${CHAIN_BASE_PORT:-8545}" API_PORT="${API_PORT:-8790}"
mkdir -p "$STUBS_RUN"
[ -f "$STUBS_RUN/pids" ] && bash ./stop.sh
[ -d node_modules ] || npm ci --no-audit --no-fund >"$STUBS_RUN/npm.log" 2>&1
rm -f "$STUBS_RUN/deployed.json"

wait_for() { # what, seconds, test command...
  local what=$1 n=$2; shift 2
  for _ in $(seq "$n"); do "$@" >/dev/null 2>&1 && return 0; sleep 1; done
  echo "stubs: $what did not start; see $STUBS_RUN/*.log" >&2; bash ./stop.sh; exit 1
}

nohup node chain/chains.js >"$STUBS_RUN/chains.log" 2>&1 &
echo $! >>"$STUBS_RUN/pids"
wait_for "local chains" 180 test -f "$STUBS_RUN/deployed.json"

nohup node server/server.js >"$STUBS_RUN/server.log" 2>&1 &
echo $! >>"$STUBS_RUN/pids"
wait_for "in-house API stand-in" 30 curl -sf "http://127.0.0.1:$API_PORT/auth/token"

export RELAY_PORT="${RELAY_PORT:-8787}"
nohup node relay/relay.js >"$STUBS_RUN/relay.log" 2>&1 &
echo $! >>"$STUBS_RUN/pids"
wait_for "WalletConnect relay" 30 bash -c "echo > /dev/tcp/127.0.0.1/$RELAY_PORT"

cat "$STUBS_RUN/chains.log"
echo "in-house API stand-in at http://127.0.0.1:$API_PORT/ ; deployed contracts: $STUBS_RUN/deployed.json ; pids: $STUBS_RUN/pids"
