// Local EVM chains: stand-in for the public JSON-RPC nodes the SDK reaches at Network.rpcUrl (+ key).
// Starts one ganache chain per chain id the app offers (sdk/create/helpers/Network.kt), in Network order, on
// ports CHAIN_BASE_PORT (default 8545) + index, any URL path accepted (so a key appended to the URL is harmless).
// Accounts come from a fixed mnemonic (TEST_MNEMONIC overrides); each chain gets the ERC-20/721/1155 contracts
// of ./contracts compiled with solc, minted to the first account and to every FUND_ADDRESSES entry
// (comma-separated), which also receive 100 coins. Writes the deployed addresses to $STUBS_RUN/deployed.json.
const fs = require('fs');
const path = require('path');
const ganache = require('ganache');
const solc = require('solc');

const NETWORKS = [['TORUS_MAIN_NETWORK', 8192], ['TORUS_TEST_NETWORK', 8194], ['ETH', 1], ['SEPOLIA', 11155111],
  ['BINANCE', 56], ['BINANCETESTNET', 97], ['POLYGON_MAINNET', 137], ['AMOY', 80002]];
const MNEMONIC = process.env.TEST_MNEMONIC || 'myth like bonus scare over problem client lizard pioneer submit female collect';
const BASE_PORT = Number(process.env.CHAIN_BASE_PORT || 8545);
const HOST = process.env.CHAIN_HOST || '127.0.0.1';
const RUN_DIR = process.env.STUBS_RUN || '/tmp/wallet-stubs';
const FUND = (process.env.FUND_ADDRESSES || '').split(',').map((a) => a.trim()).filter(Boolean);
const ETHER = 10n ** 18n;

function compile() {
  const dir = path.join(__dirname, 'contracts');
  const sources = {};
  for (const f of fs.readdirSync(dir).filter((f) => f.endsWith('.sol'))) sources[f] = { content: fs.readFileSync(path.join(dir, f), 'utf8') };
  const input = { language: 'Solidity', sources, settings: { evmVersion: 'shanghai', optimizer: { enabled: true, runs: 200 },
    outputSelection: { '*': { '*': ['abi', 'evm.bytecode.object', 'evm.methodIdentifiers'] } } } };
  const out = JSON.parse(solc.compile(JSON.stringify(input)));
  const errors = (out.errors || []).filter((e) => e.severity === 'error');
  if (errors.length) throw new Error(errors.map((e) => e.formattedMessage).join('\n'));
  const get = (file, name) => out.contracts[file][name].evm;
  return { erc20: get('TestToken.sol', 'TestToken'), erc721: get('TestNFT.sol', 'TestNFT'), erc1155: get('TestMulti.sol', 'TestMulti') };
}

// ABI encoding of the few argument kinds the mint calls use
const word = (v) => BigInt(v).toString(16).padStart(64, '0');
function encode(evm, signature, args) {
  const types = signature.slice(signature.indexOf('(') + 1, -1).split(',');
  let head = '', tail = '';
  types.forEach((t, i) => {
    if (t.endsWith('[]')) {
      head += word(types.length * 32 + tail.length / 2);
      tail += word(args[i].length) + args[i].map(word).join('');
    } else head += word(args[i]);
  });
  return '0x' + evm.methodIdentifiers[signature] + head + tail;
}

async function startChain([name, chainId], index, contracts) {
  const port = BASE_PORT + index;
  const server = ganache.server({ chain: { chainId, networkId: chainId }, wallet: { mnemonic: MNEMONIC, totalAccounts: 10, defaultBalance: 10000 },
    logging: { quiet: true }, server: { rpcEndpoint: '/*' } });
  await new Promise((resolve, reject) => server.listen(port, HOST, (err) => (err ? reject(err) : resolve())));
  const rpc = (method, params) => server.provider.request({ method, params });
  const accounts = await rpc('eth_accounts', []);
  const send = async (tx) => {
    const hash = await rpc('eth_sendTransaction', [{ from: accounts[0], gas: '0x7a1200', ...tx }]);
    const receipt = await rpc('eth_getTransactionReceipt', [hash]);
    if (receipt.status !== '0x1') throw new Error(`chain ${chainId}: transaction ${hash} failed`);
    return receipt;
  };
  const deployed = {};
  for (const [kind, evm] of Object.entries(contracts)) deployed[kind] = (await send({ data: '0x' + evm.bytecode.object })).contractAddress;
  for (const owner of [accounts[0], ...FUND]) {
    if (owner.toLowerCase() !== accounts[0]) await send({ to: owner, value: '0x' + (100n * ETHER).toString(16) });
    await send({ to: deployed.erc20, data: encode(contracts.erc20, 'mint(address,uint256)', [owner, 1000000n * ETHER]) });
    for (let n = 0; n < 2; n++) await send({ to: deployed.erc721, data: encode(contracts.erc721, 'mint(address)', [owner]) });
    await send({ to: deployed.erc1155, data: encode(contracts.erc1155, 'mintBatch(address,uint256[],uint256[])', [owner, [1, 2], [10, 20]]) });
  }
  return { name, chainId, port, rpcUrl: `http://${HOST}:${port}/`, ...deployed, accounts };
}

async function main() {
  const contracts = compile();
  const chains = await Promise.all(NETWORKS.map((n, i) => startChain(n, i, contracts)));
  for (const c of chains) console.log(`chain ${c.name} (${c.chainId}) at ${c.rpcUrl}  ERC-20 ${c.erc20}  ERC-721 ${c.erc721}  ERC-1155 ${c.erc1155}`);
  const file = path.join(RUN_DIR, 'deployed.json');
  fs.mkdirSync(RUN_DIR, { recursive: true });
  const json = { mnemonic: MNEMONIC, accounts: chains[0].accounts, funded: FUND, chains: chains.map(({ accounts, ...c }) => c) };
  fs.writeFileSync(file + '.tmp', JSON.stringify(json, null, 2));
  fs.renameSync(file + '.tmp', file);
  console.log(`deployed contracts written to ${file}`);
}

main().catch((e) => { console.error(e); process.exit(1); });
