// Stand-in dApp peer for the wallet's WalletConnect connection (it replaces a web dApp using a WalletConnect
// sign client). It talks through stubs/relay/relay.js with the messages that the wallet's stand-in
// com.walletconnect.web3.wallet.client.Web3Wallet reads (see that file's header):
//   1. creates a pairing topic and prints the pairing URI (`uri: wc:...`) and a deep link (`deeplink: ...`),
//   2. proposes a session for eip155:<chain> and waits for the wallet to approve or reject it,
//   3. sends eth_sendTransaction, personal_sign and eth_signTypedData_v4 (or the --methods given, none for '')
//      one after the other and prints each answer (`<method> -> result <hash|signature>` or
//      `<method> -> error <code> <message>`); the transaction gives gas and gasPrice, or with --fee-market
//      maxFeePerGas and maxPriorityFeePerGas and no gas,
//   4. disconnects (session and pairing delete) with --disconnect after the answers, or on SIGINT/SIGTERM.
// Usage: node dapp.js [--chain 8194] [--relay ws://127.0.0.1:8787] [--methods m1,m2] [--to 0x..] [--value 0x..]
//                     [--message text] [--fee-market] [--disconnect]
// Environment: CHAIN_ID, RELAY_URL, RELAY_PORT, DAPP_ICON (an icon URL for the dApp's metadata).
const crypto = require('crypto');
const WebSocket = require('ws');

const args = process.argv.slice(2);
const option = (name, fallback) => (args.includes(`--${name}`) ? args[args.indexOf(`--${name}`) + 1] : fallback);
const chainId = option('chain', process.env.CHAIN_ID || '8194');
const relayUrl = option('relay', process.env.RELAY_URL || `ws://127.0.0.1:${process.env.RELAY_PORT || 8787}`);
const methods = option('methods', 'eth_sendTransaction,personal_sign,eth_signTypedData_v4').split(',').filter(Boolean);
const chain = `eip155:${chainId}`;

const hex = () => crypto.randomBytes(32).toString('hex');
const pairingTopic = hex();
const uri = `wc:${pairingTopic}@2?relay-protocol=irn&symKey=${hex()}`;
const waiting = new Map(); // message id -> resolve of the answer's promise
let nextId = Date.now() * 1000;
let sessionTopic;

const socket = new WebSocket(relayUrl);
const relay = (method, params) => socket.send(JSON.stringify({ id: nextId++, jsonrpc: '2.0', method, params }));
const publish = (topic, message) => relay('irn_publish', { topic, message: { jsonrpc: '2.0', ...message } });
function request(topic, method, params) {
  const id = nextId++;
  publish(topic, { id, method, params });
  return new Promise((resolve) => waiting.set(id, resolve));
}

function paramsFor(method, account) {
  if (method === 'personal_sign') {
    return [`0x${Buffer.from(option('message', 'Hello from the sample dApp')).toString('hex')}`, account];
  }
  if (method === 'eth_signTypedData_v4') {
    return [account, {
      types: {
        EIP712Domain: [{ name: 'name', type: 'string' }, { name: 'version', type: 'string' }, { name: 'chainId', type: 'uint256' }],
        Mail: [{ name: 'from', type: 'address' }, { name: 'contents', type: 'string' }],
      },
      primaryType: 'Mail',
      domain: { name: 'Sample dApp', version: '1', chainId: Number(chainId) },
      message: { from: account, contents: 'Hello, typed data' },
    }];
  }
  const fees = args.includes('--fee-market') ? { maxFeePerGas: '0x77359400', maxPriorityFeePerGas: '0x3b9aca00' } : { gas: '0x5208', gasPrice: '0x3b9aca00' };
  return [{ from: account, to: option('to', account), value: option('value', '0x38d7ea4c68000'), ...fees }];
}

function disconnect() {
  const reason = { code: 6000, message: 'User disconnected.' };
  if (sessionTopic) publish(sessionTopic, { id: nextId++, method: 'wc_sessionDelete', params: reason });
  publish(pairingTopic, { id: nextId++, method: 'wc_pairingDelete', params: reason });
  console.log('disconnected');
  socket.close();
}

socket.on('message', (data) => {
  const { method, params, error } = JSON.parse(data);
  if (method !== 'irn_subscription') {
    if (error) console.error(`relay error: ${error.message}`);
    return;
  }
  const message = params.message;
  if (message.method === 'wc_sessionDelete' || message.method === 'wc_pairingDelete') {
    console.log(`deleted by the wallet: ${message.params.message}`);
    socket.close();
  } else if (waiting.has(message.id)) {
    waiting.get(message.id)(message);
    waiting.delete(message.id);
  }
});

socket.on('open', async () => {
  relay('irn_subscribe', { topic: pairingTopic });
  console.log(`uri: ${uri}`);
  console.log(`deeplink: walletapp://wc?uri=${encodeURIComponent(uri)}`);
  const answer = await request(pairingTopic, 'wc_sessionPropose', {
    relays: [{ protocol: 'irn' }],
    proposer: {
      publicKey: hex(),
      metadata: { name: 'Sample dApp', description: 'Command-line dApp peer', url: 'http://localhost/', icons: process.env.DAPP_ICON ? [process.env.DAPP_ICON] : [] },
    },
    requiredNamespaces: { eip155: { chains: [chain], methods: ['eth_sendTransaction', 'personal_sign', 'eth_signTypedData_v4'], events: ['chainChanged', 'accountsChanged'] } },
    optionalNamespaces: {},
  });
  if (answer.error) {
    console.log(`rejected: ${answer.error.code} ${answer.error.message}`);
    process.exitCode = 1;
    return socket.close();
  }
  sessionTopic = answer.result.sessionTopic;
  relay('irn_subscribe', { topic: sessionTopic });
  const account = answer.result.namespaces.eip155.accounts.find((a) => a.startsWith(`${chain}:`)).split(':')[2];
  console.log(`approved by ${answer.result.metadata.name}: account ${account}, session ${sessionTopic}`);
  for (const method of methods) {
    const reply = await request(sessionTopic, 'wc_sessionRequest', { chainId: chain, request: { method, params: paramsFor(method, account) } });
    console.log(reply.error ? `${method} -> error ${reply.error.code} ${reply.error.message}` : `${method} -> result ${reply.result}`);
  }
  if (args.includes('--disconnect')) disconnect();
});

socket.on('error', (e) => {
  console.error(`relay ${relayUrl}: ${e.message}`);
  process.exitCode = 1;
});
process.on('SIGINT', disconnect);
process.on('SIGTERM', disconnect);
