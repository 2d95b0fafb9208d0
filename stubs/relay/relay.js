// Stand-in for the WalletConnect relay (wss://relay.walletconnect.com) that the wallet's WalletConnect
// stand-in (stubs/java/com/walletconnect) and the dApp peer (stubs/dapp/dapp.js) talk through.
// A WebSocket server on 127.0.0.1:$RELAY_PORT (default 8787) that routes messages by topic, JSON-RPC style:
//   {id, method:"irn_subscribe"|"irn_unsubscribe", params:{topic}}      -> {id, result:true}
//   {id, method:"irn_publish", params:{topic, message}}                 -> {id, result:true}
// and hands each published message to the topic's other subscribers as
//   {id, method:"irn_subscription", params:{topic, message}}.
// A message published while no other peer is on its topic is kept and handed to the next subscriber.
const { WebSocketServer } = require('ws');

const port = Number(process.env.RELAY_PORT || 8787);
const subscribers = new Map(); // topic -> Set of sockets
const mailbox = new Map(); // topic -> [{ from, message }]
let nextId = 1;

function deliver(socket, topic, message) {
  socket.send(JSON.stringify({ id: nextId++, jsonrpc: '2.0', method: 'irn_subscription', params: { topic, message } }));
}

const server = new WebSocketServer({ host: '127.0.0.1', port });
server.on('listening', () => console.log(`relay listening on ws://127.0.0.1:${port}`));
server.on('connection', (socket) => {
  const topics = new Set();
  socket.on('message', (data) => {
    let request;
    try {
      request = JSON.parse(data);
    } catch (e) {
      return;
    }
    const { topic, message } = request.params || {};
    const answer = (body) => socket.send(JSON.stringify({ id: request.id, jsonrpc: '2.0', ...body }));
    if (typeof topic !== 'string' || !topic) return answer({ error: { code: -32602, message: 'topic missing' } });
    switch (request.method) {
      case 'irn_subscribe': {
        topics.add(topic);
        if (!subscribers.has(topic)) subscribers.set(topic, new Set());
        subscribers.get(topic).add(socket);
        answer({ result: true });
        const kept = mailbox.get(topic) || [];
        mailbox.set(topic, kept.filter((entry) => entry.from === socket));
        kept.filter((entry) => entry.from !== socket).forEach((entry) => deliver(socket, topic, entry.message));
        return;
      }
      case 'irn_unsubscribe':
        topics.delete(topic);
        if (subscribers.has(topic)) subscribers.get(topic).delete(socket);
        return answer({ result: true });
      case 'irn_publish': {
        const others = [...(subscribers.get(topic) || [])].filter((peer) => peer !== socket);
        if (others.length) others.forEach((peer) => deliver(peer, topic, message));
        else mailbox.set(topic, [...(mailbox.get(topic) || []), { from: socket, message }]);
        return answer({ result: true });
      }
      default:
        return answer({ error: { code: -32601, message: `unknown method ${request.method}` } });
    }
  });
  socket.on('close', () => topics.forEach((topic) => subscribers.get(topic)?.delete(socket)));
});
