// The provider the DApp browser injects into each page (see core/ext/WebViewExt.kt for the native
// side). It defines walletProvider.EthereumProvider (EIP-1193) and walletProvider.SolanaProvider.
// Each request the wallet must answer goes to walletProvider.postMessage as
// {id, name, network, object, params}; the wallet answers through the provider's
// sendResponse(id, result) or sendError(id, message). Read-only Ethereum calls go to the RPC node.
(function () {
  "use strict";
  var nextId = 1;

  function Emitter() { this._listeners = {}; }
  Emitter.prototype.on = function (event, fn) { (this._listeners[event] = this._listeners[event] || []).push(fn); return this; };
  Emitter.prototype.addListener = Emitter.prototype.on;
  Emitter.prototype.removeListener = function (event, fn) {
    this._listeners[event] = (this._listeners[event] || []).filter(function (f) { return f !== fn; });
    return this;
  };
  Emitter.prototype.off = Emitter.prototype.removeListener;
  Emitter.prototype.emit = function (event, value) {
    (this._listeners[event] || []).slice().forEach(function (fn) { fn(value); });
  };

  function BaseProvider(network) {
    Emitter.call(this);
    this.network = network;
    this._callbacks = {};
  }
  BaseProvider.prototype = Object.create(Emitter.prototype);

  // Sends a request to the wallet; resolves with what the wallet answers.
  BaseProvider.prototype._post = function (name, object, params) {
    var self = this;
    var id = nextId++;
    return new Promise(function (resolve, reject) {
      self._callbacks[id] = {resolve: resolve, reject: reject};
      walletProvider.postMessage({id: id, name: name, network: self.network, object: object || {}, params: params || {}});
    });
  };
  BaseProvider.prototype.sendResponse = function (id, result) {
    var callback = this._callbacks[id];
    if (!callback) return;
    delete this._callbacks[id];
    callback.resolve(result);
  };
  BaseProvider.prototype.sendError = function (id, message) {
    var callback = this._callbacks[id];
    if (!callback) return;
    delete this._callbacks[id];
    var error = new Error(message);
    error.code = 4001;
    callback.reject(error);
  };

  // ---- hex and bytes ----
  function utf8ToHex(text) {
    var bytes = unescape(encodeURIComponent(text));
    var hex = "0x";
    for (var i = 0; i < bytes.length; i++) hex += ("0" + bytes.charCodeAt(i).toString(16)).slice(-2);
    return hex;
  }
  function isHex(value) { return typeof value === "string" && /^0x([0-9a-fA-F]{2})*$/.test(value); }
  function bytesToHex(bytes) {
    var hex = "0x";
    for (var i = 0; i < bytes.length; i++) hex += ("0" + bytes[i].toString(16)).slice(-2);
    return hex;
  }
  function hexToBytes(hex) {
    hex = hex.replace(/^0x/, "");
    if (hex.length % 2) hex = "0" + hex;
    var bytes = [];
    for (var i = 0; i < hex.length; i += 2) bytes.push(parseInt(hex.substr(i, 2), 16));
    return bytes;
  }

  // ---- Keccak-256, for EIP-712 hashes ----
  var MASK = (1n << 64n) - 1n;
  var RC = [], ROT = [[0, 36, 3, 41, 18], [1, 44, 10, 45, 2], [62, 6, 43, 15, 61], [28, 55, 25, 21, 56], [27, 20, 39, 8, 14]];
  (function () {
    var r = 1;
    for (var round = 0; round < 24; round++) {
      var c = 0n;
      for (var j = 0; j < 7; j++) {
        if (r & 1) c |= 1n << BigInt((1 << j) - 1);
        r = (r << 1) ^ (r & 0x80 ? 0x71 : 0);
      }
      RC.push(c);
    }
  })();
  function rotl(x, n) { n = BigInt(n); return n === 0n ? x : ((x << n) | (x >> (64n - n))) & MASK; }
  function keccakF(s) {
    for (var round = 0; round < 24; round++) {
      var c = [], d = [], x, y;
      for (x = 0; x < 5; x++) c[x] = s[x] ^ s[x + 5] ^ s[x + 10] ^ s[x + 15] ^ s[x + 20];
      for (x = 0; x < 5; x++) d[x] = c[(x + 4) % 5] ^ rotl(c[(x + 1) % 5], 1);
      for (x = 0; x < 25; x++) s[x] ^= d[x % 5];
      var b = [];
      for (x = 0; x < 5; x++) for (y = 0; y < 5; y++) b[y + 5 * ((2 * x + 3 * y) % 5)] = rotl(s[x + 5 * y], ROT[x][y]);
      for (x = 0; x < 5; x++) for (y = 0; y < 5; y++) s[x + 5 * y] = b[x + 5 * y] ^ (~b[(x + 1) % 5 + 5 * y] & MASK & b[(x + 2) % 5 + 5 * y]);
      s[0] ^= RC[round];
    }
  }
  function keccak256(bytes) {
    var rate = 136, s = [], i, j;
    for (i = 0; i < 25; i++) s[i] = 0n;
    var padded = bytes.slice();
    padded.push(0x01);
    while (padded.length % rate) padded.push(0);
    padded[padded.length - 1] |= 0x80;
    for (var off = 0; off < padded.length; off += rate) {
      for (i = 0; i < rate / 8; i++) {
        var lane = 0n;
        for (j = 7; j >= 0; j--) lane = (lane << 8n) | BigInt(padded[off + i * 8 + j]);
        s[i] ^= lane;
      }
      keccakF(s);
    }
    var out = [];
    for (i = 0; i < 4; i++) for (j = 0; j < 8; j++) out.push(Number((s[i] >> BigInt(8 * j)) & 0xffn));
    return out;
  }
  function utf8Bytes(text) { return hexToBytes(utf8ToHex(text)); }

  // ---- EIP-712 typed data hash ----
  function word(value) {
    var v = BigInt(value);
    if (v < 0n) v = (1n << 256n) + v;
    var hex = v.toString(16);
    return hexToBytes("0".repeat(64 - hex.length) + hex);
  }
  function dependencies(types, name, found) {
    if (found.indexOf(name) >= 0 || !types[name]) return found;
    found.push(name);
    types[name].forEach(function (field) { dependencies(types, field.type.replace(/\[\d*\]$/, ""), found); });
    return found;
  }
  function encodeType(types, name) {
    var deps = dependencies(types, name, []).filter(function (d) { return d !== name; }).sort();
    return [name].concat(deps).map(function (t) {
      return t + "(" + types[t].map(function (f) { return f.type + " " + f.name; }).join(",") + ")";
    }).join("");
  }
  function encodeValue(types, type, value) {
    if (types[type]) return hashStruct(types, type, value);
    var array = type.match(/^(.*)\[\d*\]$/);
    if (array) {
      var parts = [];
      value.forEach(function (item) { parts = parts.concat(encodeValue(types, array[1], item)); });
      return keccak256(parts);
    }
    if (type === "string") return keccak256(utf8Bytes(value));
    if (type === "bytes") return keccak256(hexToBytes(value));
    if (type === "bool") return word(value ? 1 : 0);
    if (type === "address") return word(value);
    if (/^bytes\d+$/.test(type)) {
      var b = hexToBytes(value);
      while (b.length < 32) b.push(0);
      return b;
    }
    return word(value);
  }
  function hashStruct(types, name, data) {
    var encoded = keccak256(utf8Bytes(encodeType(types, name)));
    types[name].forEach(function (field) { encoded = encoded.concat(encodeValue(types, field.type, data[field.name])); });
    return keccak256(encoded);
  }
  function typedDataHash(typed) {
    if (typeof typed === "string") typed = JSON.parse(typed);
    var types = Object.assign({}, typed.types);
    delete types.EIP712Domain;
    var domainTypes = Object.assign({EIP712Domain: typed.types.EIP712Domain}, types);
    var bytes = [0x19, 0x01].concat(hashStruct(domainTypes, "EIP712Domain", typed.domain), hashStruct(types, typed.primaryType, typed.message));
    return bytesToHex(keccak256(bytes));
  }

  // ---- Ethereum (EIP-1193) ----
  function EthereumProvider(config) {
    BaseProvider.call(this, "ethereum");
    this.isMetaMask = true;
    this.setConfig(config);
  }
  EthereumProvider.prototype = Object.create(BaseProvider.prototype);
  EthereumProvider.prototype.setConfig = function (config) {
    this.address = (config.address || "").toLowerCase();
    this.chainId = config.chainId;
    this.networkVersion = String(parseInt(config.chainId, 16));
    this.rpcUrl = config.rpcUrl;
  };
  EthereumProvider.prototype.setAddress = function (address) {
    this.address = (address || "").toLowerCase();
  };
  Object.defineProperty(EthereumProvider.prototype, "selectedAddress", {get: function () { return this.address || null; }});
  EthereumProvider.prototype.isConnected = function () { return true; };
  EthereumProvider.prototype.enable = function () { return this.request({method: "eth_requestAccounts"}); };
  EthereumProvider.prototype.emit = function (event, value) {
    if (event === "chainChanged") {
      this.chainId = value;
      this.networkVersion = String(parseInt(value, 16));
    }
    if (event === "accountsChanged") this.address = (value[0] || "").toLowerCase();
    Emitter.prototype.emit.call(this, event, value);
  };
  EthereumProvider.prototype._rpc = function (method, params) {
    return fetch(this.rpcUrl, {
      method: "POST",
      headers: {"Content-Type": "application/json"},
      body: JSON.stringify({jsonrpc: "2.0", id: nextId++, method: method, params: params})
    }).then(function (response) { return response.json(); }).then(function (json) {
      if (json.error) throw new Error(json.error.message);
      return json.result;
    });
  };
  EthereumProvider.prototype.request = function (args) {
    var self = this;
    var params = args.params || [];
    switch (args.method) {
      case "eth_accounts":
        return Promise.resolve(this.address ? [this.address] : []);
      case "eth_requestAccounts":
        return this._post("requestAccounts").then(function (accounts) {
          self.setAddress(accounts[0]);
          return [self.address];
        });
      case "eth_coinbase":
        return Promise.resolve(this.address || null);
      case "eth_chainId":
        return Promise.resolve(this.chainId);
      case "net_version":
        return Promise.resolve(this.networkVersion);
      case "personal_sign": {
        var message = isHex(params[0]) ? params[0] : utf8ToHex(params[0]);
        return this._post("signPersonalMessage", {data: message});
      }
      case "eth_sign":
        return this._post("signMessage", {data: params[1]});
      case "eth_signTypedData":
      case "eth_signTypedData_v3":
      case "eth_signTypedData_v4":
        return this._post("signTypedMessage", {data: typedDataHash(params[1]), raw: typeof params[1] === "string" ? params[1] : JSON.stringify(params[1])});
      case "eth_sendTransaction": {
        var tx = Object.assign({data: "0x"}, params[0]);
        tx.chainId = this.chainId;
        return this._post("signTransaction", tx);
      }
      case "wallet_switchEthereumChain":
        return this._post("switchEthereumChain", {chainId: params[0].chainId});
      case "wallet_addEthereumChain":
      case "wallet_watchAsset":
      case "eth_signTransaction":
      case "eth_ecRecover":
        return this._post(args.method.replace(/^(wallet|eth)_/, ""), params[0]);
      default:
        return this._rpc(args.method, params);
    }
  };
  // legacy callback forms
  EthereumProvider.prototype.sendAsync = function (payload, callback) {
    this.request(payload).then(function (result) {
      callback(null, {jsonrpc: "2.0", id: payload.id, result: result});
    }, function (error) { callback(error); });
  };
  EthereumProvider.prototype.send = function (payload, callback) {
    if (typeof payload === "string") return this.request({method: payload, params: callback});
    if (callback) return this.sendAsync(payload, callback);
    return this.request(payload);
  };

  // ---- Solana ----
  function PublicKey(base58) { this._key = base58; }
  PublicKey.prototype.toString = function () { return this._key; };
  PublicKey.prototype.toBase58 = PublicKey.prototype.toString;
  PublicKey.prototype.toJSON = PublicKey.prototype.toString;

  function bytesToBase64(bytes) {
    var text = "";
    for (var i = 0; i < bytes.length; i++) text += String.fromCharCode(bytes[i]);
    return btoa(text);
  }

  function SolanaProvider(config) {
    BaseProvider.call(this, "solana");
    this.isPhantom = true;
    this.setAddress(config.address);
  }
  SolanaProvider.prototype = Object.create(BaseProvider.prototype);
  SolanaProvider.prototype.setAddress = function (address) {
    this.publicKey = address ? new PublicKey(address) : null;
    this.isConnected = !!address;
  };
  SolanaProvider.prototype.connect = function (options) {
    var self = this;
    return this._post("requestAccounts", {}, {options: options || {}}).then(function (accounts) {
      self.setAddress(accounts[0]);
      Emitter.prototype.emit.call(self, "connect", self.publicKey);
      return {publicKey: self.publicKey};
    });
  };
  SolanaProvider.prototype.disconnect = function () {
    this.setAddress("");
    Emitter.prototype.emit.call(this, "disconnect");
    return Promise.resolve();
  };
  SolanaProvider.prototype.signMessage = function (message) {
    var self = this;
    return this._post("signMessage", {data: bytesToHex(Array.from(message))}).then(function (signature) {
      return {signature: new Uint8Array(hexToBytes(signature)), publicKey: self.publicKey};
    });
  };
  // web3.js VersionedTransaction or legacy Transaction
  function transactionObject(transaction) {
    var versioned = typeof transaction.version !== "undefined";
    var message = versioned ? transaction.message : transaction.compileMessage();
    var keys = versioned ? message.staticAccountKeys : message.accountKeys;
    var messageBytes = versioned ? message.serialize() : transaction.serializeMessage();
    var raw = versioned ? transaction.serialize() : transaction.serialize({requireAllSignatures: false, verifySignatures: false});
    return {
      data: JSON.stringify({message: {header: message.header, staticAccountKeys: keys.map(String)}}),
      raw: bytesToBase64(Array.from(raw)),
      rawMessage: bytesToBase64(Array.from(messageBytes))
    };
  }
  SolanaProvider.prototype.signTransaction = function (transaction) {
    return this._post("signRawTransaction", transactionObject(transaction));
  };
  SolanaProvider.prototype.signAndSendTransaction = function (transaction) {
    return this.signTransaction(transaction).then(function (signature) { return {signature: signature}; });
  };
  SolanaProvider.prototype.request = function (args) {
    switch (args.method) {
      case "connect": return this.connect(args.params);
      case "disconnect": return this.disconnect();
      case "signMessage": return this.signMessage(args.params.message);
      default: return this._post(args.method, args.params);
    }
  };

  window.walletProvider = {
    EthereumProvider: EthereumProvider,
    SolanaProvider: SolanaProvider,
    postMessage: null
  };
})();
