// In-house API stand-in: replaces the app's REST host (RetrofitHelper / APIService), the SDK's missing
// APIServiceWallet host, the icon lookup service (allicons.json) and the reward-points service.
// Every answer is computed from the local chains started by stubs/chain/chains.js (read from
// $STUBS_RUN/deployed.json, or DEPLOYED_JSON) over JSON-RPC; paths and JSON shapes: the
// app's Retrofit services (src/main/java/com/example/walletapp/retrofit/APIService.kt and
// src/main/java/com/galbedex/wallet/sdk/retrofit/APIServiceWallet.kt) and the models they return.
// Env: API_PORT (default 8790), API_HOST (default 127.0.0.1).
const http = require('http');
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');
const crypto = require('crypto');

const PORT = Number(process.env.API_PORT || 8790);
const HOST = process.env.API_HOST || '127.0.0.1';
const DEPLOYED = process.env.DEPLOYED_JSON || path.join(process.env.STUBS_RUN || '/tmp/wallet-stubs', 'deployed.json');
const T = {
  transfer: '0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef',
  approval: '0x8c5be1e5ebec7d5bd14f71427d1e84f3dd0314c0f7b2291e5b200ac8c7c3b925',
  transferSingle: '0xc3d58168c5ae7397731d063d5bbf3d657854427343f4c083240f7aacaa2d0f62',
  transferBatch: '0x4a39dc06d4c0dbc64b70af90fd698a233a518aa5d07e595d983b8c0526c8f7fb',
  approvalForAll: '0x17307eab39ab6107e8899845ad3d59bd9653f200f220920489ca2b5937696c31',
};
const tokens = new Set();
const rewardRequests = [];
// one key per chain id, appended by the SDK to Network.rpcUrl (the local chains accept any URL path)
const rpcKeys = new Map();

const chainFor = (id) => JSON.parse(fs.readFileSync(DEPLOYED, 'utf8')).chains.find((c) => c.chainId === Number(id));
async function rpc(chain, method, params) {
  const res = await fetch(chain.rpcUrl, { method: 'POST', headers: { 'content-type': 'application/json' },
    body: JSON.stringify({ jsonrpc: '2.0', id: 1, method, params }) });
  const json = await res.json();
  if (json.error) throw new Error(json.error.message);
  return json.result;
}

// ABI helpers
const words = (data) => (data || '0x').slice(2).match(/.{64}/g) || [];
const uint = (w) => BigInt('0x' + (w || '0')).toString();
const addrOf = (w) => '0x' + w.slice(-40);
const topicOf = (address) => '0x' + address.toLowerCase().slice(2).padStart(64, '0');
const word = (v) => BigInt(v).toString(16).padStart(64, '0');
function string(data) {
  if (!data || data.length < 130) return null;
  const hex = data.slice(2), at = parseInt(hex.slice(0, 64), 16) * 2, len = parseInt(hex.slice(at, at + 64), 16) * 2;
  return Buffer.from(hex.slice(at + 64, at + 64 + len), 'hex').toString('utf8');
}
const call = (chain, to, data) => rpc(chain, 'eth_call', [{ to, data }, 'latest']).catch(() => null);
async function tokenInfo(chain, address) {
  const [name, symbol, decimals] = await Promise.all(['0x06fdde03', '0x95d89b41', '0x313ce567'].map((s) => call(chain, address, s)));
  return { address, name: string(name), symbol: string(symbol), decimals: decimals && decimals !== '0x' ? Number(BigInt(decimals)) : null };
}
const uintArray = (w, offsetWord) => { const start = Number(BigInt('0x' + w[offsetWord])) / 32; return w.slice(start + 1, start + 1 + Number(BigInt('0x' + w[start]))).map(uint); };

// Moralis-style decoded event for the standard token events the app's history reads (ui/utils/Constants.kt)
function decodeEvent(log) {
  const t = log.topics, w = words(log.data), p = (name, type, value) => ({ name, type, value });
  if (t[0] === T.transfer || t[0] === T.approval) {
    const names = t[0] === T.transfer ? ['from', 'to'] : ['owner', t.length === 4 ? 'approved' : 'spender'];
    return { label: t[0] === T.transfer ? 'Transfer' : 'Approval', params: [p(names[0], 'address', addrOf(t[1])), p(names[1], 'address', addrOf(t[2])),
      t.length === 4 ? p('tokenId', 'uint256', uint(t[3].slice(2))) : p('value', 'uint256', uint(w[0]))] };
  }
  if (t[0] === T.transferSingle || t[0] === T.transferBatch) {
    const single = t[0] === T.transferSingle;
    return { label: single ? 'TransferSingle' : 'TransferBatch', params: [p('operator', 'address', addrOf(t[1])), p('from', 'address', addrOf(t[2])),
      p('to', 'address', addrOf(t[3])), single ? p('id', 'uint256', uint(w[0])) : p('ids', 'uint256[]', uintArray(w, 0)),
      single ? p('value', 'uint256', uint(w[1])) : p('values', 'uint256[]', uintArray(w, 1))] };
  }
  if (t[0] === T.approvalForAll) {
    return { label: 'ApprovalForAll', params: [p('owner', 'address', addrOf(t[1])), p('operator', 'address', addrOf(t[2])), p('approved', 'bool', uint(w[0]) !== '0')] };
  }
  return null;
}

const iso = (ts) => new Date(Number(BigInt(ts)) * 1000).toISOString();
function page(list, cursor, limit) {
  const from = Number(cursor) || 0, size = Number(limit) || 100, next = from + size;
  return { items: list.slice(from, next), page: Math.floor(from / size), page_size: size, cursor: next < list.length ? String(next) : null };
}

async function walletTransactions(chain, address, q) {
  const me = address.toLowerCase(), hashes = new Set(), blocks = [];
  // transactions that touch the address as an indexed event argument
  for (const at of [1, 2, 3]) {
    const topics = [null, null, null].slice(0, at - 1).concat([topicOf(me)]);
    for (const log of await rpc(chain, 'eth_getLogs', [{ fromBlock: '0x0', toBlock: 'latest', topics: [null, ...topics] }])) hashes.add(log.transactionHash);
  }
  const latest = Number(BigInt(await rpc(chain, 'eth_blockNumber', [])));
  for (let n = latest; n >= 0; n--) blocks.push(await rpc(chain, 'eth_getBlockByNumber', ['0x' + n.toString(16), true]));
  const txs = blocks.flatMap((b) => b.transactions.slice().reverse().map((tx) => ({ tx, b })))
    .filter(({ tx }) => tx.from === me || tx.to === me || hashes.has(tx.hash));
  const { items, ...rest } = page(txs, q.get('cursor'), q.get('limit'));
  const result = [];
  for (const { tx, b } of items) {
    const receipt = await rpc(chain, 'eth_getTransactionReceipt', [tx.hash]);
    result.push({ hash: tx.hash, nonce: uint(tx.nonce.slice(2)), transaction_index: uint(tx.transactionIndex.slice(2)), from_address: tx.from,
      to_address: tx.to || receipt.contractAddress, value: uint(tx.value.slice(2)), gas: uint(tx.gas.slice(2)), gas_price: uint(tx.gasPrice.slice(2)),
      input: tx.input, receipt_gas_used: uint(receipt.gasUsed.slice(2)), receipt_status: uint(receipt.status.slice(2)),
      block_timestamp: iso(b.timestamp), block_number: uint(b.number.slice(2)), block_hash: b.hash, gas_used: uint(receipt.gasUsed.slice(2)),
      logs: receipt.logs.map((l) => ({ log_index: uint(l.logIndex.slice(2)), transaction_hash: l.transactionHash, transaction_index: uint(l.transactionIndex.slice(2)),
        address: l.address, data: l.data, topic0: l.topics[0] || null, topic1: l.topics[1] || null, topic2: l.topics[2] || null, topic3: l.topics[3] || null,
        block_timestamp: iso(b.timestamp), block_number: uint(l.blockNumber.slice(2)), block_hash: l.blockHash, decoded_event: decodeEvent(l) })) });
  }
  return { status: 200, message: 'ok', data: { ...rest, result } };
}

async function nftsOwned(chain, address, q, host) {
  const me = address.toLowerCase(), candidates = new Map();
  const logs = async (topics) => rpc(chain, 'eth_getLogs', [{ fromBlock: '0x0', toBlock: 'latest', topics }]);
  for (const l of await logs([T.transfer, null, topicOf(me)])) if (l.topics.length === 4) candidates.set(`${l.address}:${uint(l.topics[3].slice(2))}`, { l, type: 'ERC721' });
  const ids = (l) => (l.topics[0] === T.transferSingle ? [uint(words(l.data)[0])] : uintArray(words(l.data), 0));
  for (const l of await logs([[T.transferSingle, T.transferBatch], null, null, topicOf(me)])) for (const id of ids(l)) candidates.set(`${l.address}:${id}`, { l, type: 'ERC1155' });
  const owned = [], infos = new Map();
  for (const [key, { l, type }] of candidates) {
    const [contract, id] = key.split(':');
    let amount = '1';
    if (type === 'ERC721') {
      const owner = await call(chain, contract, '0x6352211e' + word(id));
      if (!owner || addrOf(owner) !== me) continue;
    } else {
      amount = uint(words(await call(chain, contract, '0x00fdd58e' + word(me) + word(id)))[0]);
      if (amount === '0') continue;
    }
    if (!infos.has(contract)) infos.set(contract, await tokenInfo(chain, contract));
    const info = infos.get(contract);
    const mint = (await logs(type === 'ERC721' ? [T.transfer, topicOf('0x0'), null, '0x' + word(id)] : [[T.transferSingle, T.transferBatch], null, topicOf('0x0')]))
      .find((m) => m.address === contract && (type === 'ERC721' || ids(m).includes(id)));
    const mintTx = mint && await rpc(chain, 'eth_getTransactionByHash', [mint.transactionHash]);
    const name = `${info.name || info.symbol || 'NFT'} #${id}`;
    owned.push({ token_address: contract, token_id: id, owner_of: me, block_number: uint(l.blockNumber.slice(2)),
      block_number_minted: mint ? uint(mint.blockNumber.slice(2)) : null, token_hash: null, amount, possible_spam: false,
      name: info.name, symbol: info.symbol, token_uri: null, last_token_uri_sync: null, last_metadata_sync: new Date().toISOString(),
      minter_address: mintTx ? mintTx.from : null, verified_collection: false, contract_type: type,
      metadata: JSON.stringify({ name, description: `${name} on chain ${chain.chainId}`, image: `http://${host}/nft/image/${contract}/${id}.png` }) });
  }
  owned.sort((a, b) => Number(b.block_number) - Number(a.block_number));
  const { items, ...rest } = page(owned, q.get('cursor'), q.get('limit'));
  return { success: true, message: 'ok', data: { total: String(owned.length), ...rest, status: 'SYNCED', result: items } };
}

// ERC-20 contracts on the chain (3-topic Transfer events, plus the deployed one), most transferred first
async function chainTokens(chain) {
  const counts = new Map([[chain.erc20, 0]]);
  for (const l of await rpc(chain, 'eth_getLogs', [{ fromBlock: '0x0', toBlock: 'latest', topics: [T.transfer] }])) {
    if (l.topics.length === 3) counts.set(l.address, (counts.get(l.address) || 0) + 1);
  }
  const list = await Promise.all([...counts.keys()].map((a) => tokenInfo(chain, a)));
  return list.filter((t) => t.decimals !== null).sort((a, b) => counts.get(b.address) - counts.get(a.address));
}

async function gasEstimation(chain, f) {
  const given = (v) => (v && v !== 'null' ? v : undefined);
  let value;
  if (given(f.amount)) {
    const [whole, frac = ''] = f.amount.split('.');
    value = '0x' + (f.amount.startsWith('0x') ? BigInt(f.amount) : BigInt(whole || 0) * 10n ** 18n + BigInt(frac.padEnd(18, '0').slice(0, 18))).toString(16);
  }
  const tx = { from: given(f.from), to: given(f.to), data: given(f.data), value };
  try {
    const [gasLimit, gasPrice] = await Promise.all([rpc(chain, 'eth_estimateGas', [tx]), rpc(chain, 'eth_gasPrice', [])]);
    return [200, { status: 200, message: 'ok', data: '', gasLimit, gasPrice }];
  } catch (e) {
    return [400, { status: 400, message: e.message, error: e.message }];
  }
}

// Icons named by <link rel="...icon..."> on the page, plus /favicon.ico, sized from the image header or sizes=
async function webIcons(pageUrl) {
  const pageRes = await fetch(pageUrl, { signal: AbortSignal.timeout(10000) });
  const html = await pageRes.text(), base = pageRes.url || pageUrl, links = [];
  for (const tag of html.match(/<link\b[^>]*>/gi) || []) {
    const attr = (n) => (tag.match(new RegExp(`\\b${n}\\s*=\\s*(?:"([^"]*)"|'([^']*)'|([^\\s>]+))`, 'i')) || []).slice(1).find((v) => v !== undefined);
    if (/\bicon\b/i.test(attr('rel') || '') && attr('href')) links.push({ url: new URL(attr('href'), base).href, sizes: attr('sizes') });
  }
  if (!links.some((l) => new URL(l.url).pathname === '/favicon.ico')) links.push({ url: new URL('/favicon.ico', base).href });
  const icons = [];
  for (const { url, sizes } of links) {
    const res = await fetch(url, { signal: AbortSignal.timeout(10000) }).catch(() => null);
    if (!res || !res.ok) continue;
    const b = Buffer.from(await res.arrayBuffer());
    let size = null, format = (res.headers.get('content-type') || '').replace(/^image\/|;.*$/g, '').replace('x-icon', 'ico').replace('vnd.microsoft.icon', 'ico').replace('svg+xml', 'svg').replace('jpeg', 'jpg');
    if (b.slice(1, 4).toString() === 'PNG') { size = [b.readUInt32BE(16), b.readUInt32BE(20)]; format = 'png'; }
    else if (b.slice(0, 3).toString() === 'GIF') { size = [b.readUInt16LE(6), b.readUInt16LE(8)]; format = 'gif'; }
    else if (b.readUInt32BE(0) === 0x00000100) { size = [b[6] || 256, b[7] || 256]; format = 'ico'; }
    const declared = (sizes || '').match(/(\d+)x(\d+)/i);
    if (!size && declared) size = [Number(declared[1]), Number(declared[2])];
    icons.push({ url, width: size ? size[0] : null, height: size ? size[1] : null, format, bytes: b.length, sha1sum: crypto.createHash('sha1').update(b).digest('hex') });
  }
  icons.sort((a, b) => (b.width || 0) - (a.width || 0));
  return { url: base, icons };
}

// Small PNG for an NFT image, its colour taken from the contract and token id
const CRC = Array.from({ length: 256 }, (_, n) => { for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1; return n >>> 0; });
const crc32 = (buf) => { let c = ~0; for (const x of buf) c = CRC[(c ^ x) & 255] ^ (c >>> 8); return (~c) >>> 0; };
function png(seed, size = 64) {
  const [r, g, b] = crypto.createHash('sha1').update(seed).digest();
  const raw = Buffer.alloc((size * 3 + 1) * size);
  for (let y = 0; y < size; y++) for (let x = 0; x < size; x++) {
    const o = y * (size * 3 + 1) + 1 + x * 3, edge = x < 4 || y < 4 || x >= size - 4 || y >= size - 4;
    raw[o] = edge ? 255 - r : r; raw[o + 1] = edge ? 255 - g : g; raw[o + 2] = edge ? 255 - b : b;
  }
  const chunk = (type, data) => { const len = Buffer.alloc(4), crc = Buffer.alloc(4), td = Buffer.concat([Buffer.from(type), data]);
    len.writeUInt32BE(data.length); crc.writeUInt32BE(crc32(td)); return Buffer.concat([len, td, crc]); };
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4); ihdr[8] = 8; ihdr[9] = 2;
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
}

async function route(req, url, body) {
  const p = url.pathname.replace(/^\/+|\?+$/g, ''), q = url.searchParams;
  if (req.method === 'GET' && p === 'auth/token') { const token = crypto.randomBytes(24).toString('hex'); tokens.add(token); return [200, { token }]; }
  if (req.method === 'GET' && p === 'allicons.json') return webIcons(q.get('url')).then((r) => [200, r], (e) => [404, { url: q.get('url'), icons: [], error: e.message }]);
  if (req.method === 'POST' && p === 'app/getRewardPoints') {
    if (!req.headers['x-auth-token']) return [401, { message: 'missing X-AUTH-TOKEN', status: 401 }];
    rewardRequests.push({ time: new Date().toISOString(), url: q.get('url'), clientId: req.headers['x-auth-token'] });
    return [200, { message: 'Reward points request recorded', status: 200 }];
  }
  if (req.method === 'GET' && p === '_recorded') return [200, { rewardPoints: rewardRequests }];
  if (!tokens.has(req.headers['x-access-token'])) return [401, { message: 'invalid token' }];
  if (req.method === 'GET' && p === 'infura/keys') {
    const chains = JSON.parse(fs.readFileSync(DEPLOYED, 'utf8')).chains;
    for (const c of chains) if (!rpcKeys.has(c.chainId)) rpcKeys.set(c.chainId, crypto.randomBytes(16).toString('hex'));
    return [200, { variables: chains.map((c) => ({ chainId: c.chainId, key: rpcKeys.get(c.chainId) })) }];
  }
  const m = p.match(/^(top\/tokens|token)\/(\d+)$/);
  const chain = chainFor(m ? m[2] : (body.chainId || q.get('chainId')));
  if (!chain) return [404, { status: 404, message: 'unknown chainId' }];
  if (req.method === 'POST' && p === 'gas/estimation') return gasEstimation(chain, { ...Object.fromEntries(q), ...body });
  if (req.method === 'GET' && m && m[1] === 'token') {
    return [200, { result: (await chainTokens(chain)).map((t) => ({ DECIMAL: t.decimals, NAME: t.name, SYMBOL: t.symbol, TOKEN: t.address })), statusCode: 200 }];
  }
  if (req.method === 'GET' && m) {
    return [200, { status: 200, message: 'ok', data: (await chainTokens(chain)).map((t, i) => ({ id: i + 1, symbol: t.symbol, network_chain_id: String(chain.chainId),
      chainId: String(chain.chainId), logo: null, name: t.name, token_address: t.address, contractAddress: t.address, currency: t.symbol, decimals: t.decimals })) }];
  }
  if (req.method === 'GET' && p === 'walletTransactions') return [200, await walletTransactions(chain, q.get('address'), q)];
  if (req.method === 'GET' && p === 'nftsOwnByAddress') return [200, await nftsOwned(chain, q.get('address'), q, req.headers.host)];
  return [404, { message: `no route ${req.method} ${p}` }];
}

http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', async () => {
    const url = new URL(req.url, 'http://local');
    const image = url.pathname.match(/^\/nft\/image\/(0x[0-9a-fA-F]{40})\/(\d+)\.png$/);
    if (image) { res.writeHead(200, { 'content-type': 'image/png' }); return res.end(png(image[1].toLowerCase() + ':' + image[2])); }
    const text = Buffer.concat(chunks).toString();
    const [status, json] = await Promise.resolve().then(() => route(req, url, !text ? {} : (req.headers['content-type'] || '').includes('json')
      ? JSON.parse(text) : Object.fromEntries(new URLSearchParams(text)))).catch((e) => [500, { status: 500, message: e.message }]);
    res.writeHead(status, { 'content-type': 'application/json' });
    res.end(JSON.stringify(json));
  });
}).listen(PORT, HOST, () => console.log(`in-house API stand-in at http://${HOST}:${PORT}/ (chains from ${DEPLOYED})`));
