// Stands in for the app's server, which can't be had: REST under /groupchat/, images under
// /groupchat/image/get/ and socket.io on :1101; REST under /api/fakeVideo/ and the video files
// on :3650. State lives in memory; shapes follow the app's models (app/model, @SerializedName).
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

const HOST = process.env.HOST || '127.0.0.1';
const IMAGES = path.join(__dirname, 'images');
const VIDEOS = path.join(__dirname, 'videos');
const PAGE = 20;        // messages per load_more_messages page
const ROOM_SIZE = 50;   // find_group opens another room for the same token when all are full
const TYPES = { '.png': 'image/png', '.jpg': 'image/jpeg', '.mp4': 'video/mp4' };

const users = new Map();   // _id -> member
const rooms = new Map();   // _id -> { _id, name_room, id_category, token, member, messages }

const newId = () => crypto.randomBytes(12).toString('hex');
const now = () => new Date().toISOString();

function newUser(id, f) {
  const u = { _id: id, name: f.name || 'user-' + id.slice(-4), email: f.email || '',
    color: String(f.color == null ? -14575885 : f.color), social_id: f.social_id || id,
    photoprofile: f.photoprofile || 'default', gender: 0, national: 'default',
    national_code: 'default', rank: 0, score: '0', token: f.token || '', created_at: now() };
  users.set(id, u);
  return u;
}
// Users the socket names but REST never saw are made from their id.
const userById = (id) => users.get(id) || newUser(String(id), {});

// ---- files --------------------------------------------------------------------------------

function safeFile(root, rel) {
  const file = path.resolve(root, rel);
  if (!file.startsWith(root + path.sep)) return null;
  try { return fs.statSync(file).isFile() ? file : null; } catch (e) { return null; }
}

// Files of one type (a folder under root), as [{ rel, file, stat }].
function listType(root, type) {
  if (!/^[\w-]+$/.test(String(type))) return [];
  const dir = path.join(root, type);
  let names = [];
  try { names = fs.readdirSync(dir).filter((n) => TYPES[path.extname(n)]).sort(); } catch (e) { /* none */ }
  return names.map((n) => ({ rel: type + '/' + n, stat: fs.statSync(path.join(dir, n)) }));
}

// Sends a file, honouring one HTTP Range ("bytes=a-b", "bytes=a-", "bytes=-n").
function sendFile(req, res, file) {
  if (!file) return json(res, 404, { status: 'error', message: 'not found' });
  const size = fs.statSync(file).size;
  const head = { 'Content-Type': TYPES[path.extname(file)] || 'application/octet-stream', 'Accept-Ranges': 'bytes' };
  const m = /^bytes=(\d*)-(\d*)$/.exec(req.headers.range || '');
  if (!m || (m[1] === '' && m[2] === '')) {
    res.writeHead(200, { ...head, 'Content-Length': size });
    return fs.createReadStream(file).pipe(res);
  }
  let start = m[1] === '' ? size - Number(m[2]) : Number(m[1]);
  let end = m[1] === '' || m[2] === '' ? size - 1 : Math.min(Number(m[2]), size - 1);
  start = Math.max(start, 0);
  if (start > end || start >= size) {
    res.writeHead(416, { ...head, 'Content-Range': `bytes */${size}` });
    return res.end();
  }
  res.writeHead(206, { ...head, 'Content-Length': end - start + 1, 'Content-Range': `bytes ${start}-${end}/${size}` });
  fs.createReadStream(file, { start, end }).pipe(res);
}

// ---- REST ---------------------------------------------------------------------------------

function json(res, code, body) {
  const data = JSON.stringify(body);
  res.writeHead(code, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(data) });
  res.end(data);
}

function readBody(req) {
  return new Promise((resolve, reject) => {
    let data = '';
    req.setEncoding('utf8');
    req.on('data', (c) => { data += c; });
    req.on('end', () => { try { resolve(data ? JSON.parse(data) : {}); } catch (e) { reject(e); } });
    req.on('error', reject);
  });
}

const member = (res, u, message) => json(res, 200, { status: 'success', message, member: u });

const routes = {
  // LoginActivity: find the member by social_id or create it.
  'POST /groupchat/users': (b, res) => {
    let u = [...users.values()].find((x) => b.social_id != null && x.social_id === String(b.social_id));
    if (u) {
      u.token = b.token || u.token;
      return member(res, u, 'logged in');
    }
    member(res, newUser(newId(), b), 'created');
  },
  // InformPersonalInfoActivity: nationality, gender (sent as text) and country code.
  'POST /groupchat/update_info_user': (b, res) => {
    const u = users.get(String(b.id_user));
    if (!u) return json(res, 404, { status: 'error', message: 'unknown user' });
    if (b.national != null) u.national = String(b.national);
    if (b.gender != null) u.gender = Number(b.gender);
    if (b.national_code != null) u.national_code = String(b.national_code);
    member(res, u, 'updated');
  },
  // ProfileActivity: name, colour (a number, kept as its decimal string) and avatar path.
  'POST /groupchat/update_user': (b, res) => {
    const u = users.get(String(b.id_user));
    if (!u) return json(res, 404, { status: 'error', message: 'unknown user' });
    if (b.name != null) u.name = String(b.name);
    if (b.color != null) u.color = String(Math.trunc(Number(b.color)));
    if (b.photo_profile != null) u.photoprofile = String(b.photo_profile);
    member(res, u, 'updated');
  },
  // ChooseAvatarActivity: the image files held for a type, url being the path image/get/ serves.
  'POST /groupchat/image/request_image': (b, res) => {
    const images = listType(IMAGES, b.type).map((f) => ({
      _id: crypto.createHash('md5').update(f.rel).digest('hex').slice(0, 24),
      type: String(b.type), url: f.rel, created_at: f.stat.mtime.toISOString() }));
    json(res, 200, { status: 'success', message: images.length + ' images', images });
  },
  // IncomingCallFragment: the video files held for a type, as absolute URLs on this server.
  'POST /api/fakeVideo/get_data_video': (b, res, req) => {
    const videos = listType(VIDEOS, b.type).map((f) => {
      const link = `http://${req.headers.host}/api/fakeVideo/video/${f.rel}`;
      return { link_video: link, link_video_new: link };
    });
    json(res, 200, { status: 'success', videos });
  },
};

function handler(prefixes) {
  return async (req, res) => {
    let url;
    try { url = decodeURIComponent(req.url.split('?')[0]); } catch (e) { url = ''; }
    if (!prefixes.some((p) => url.startsWith(p))) return json(res, 404, { status: 'error', message: 'not found' });
    if (req.method === 'GET' || req.method === 'HEAD') {
      if (url.startsWith('/groupchat/image/get/')) return sendFile(req, res, safeFile(IMAGES, url.slice(21)));
      if (url.startsWith('/api/fakeVideo/video/')) return sendFile(req, res, safeFile(VIDEOS, url.slice(21)));
    }
    const route = routes[req.method + ' ' + url];
    if (!route) return json(res, 404, { status: 'error', message: 'not found' });
    let body;
    try { body = await readBody(req); } catch (e) { body = null; }
    if (!body || typeof body !== 'object') return json(res, 400, { status: 'error', message: 'a JSON object is expected' });
    route(body, res, req);
  };
}

// ---- socket.io ----------------------------------------------------------------------------

// The group as info_group sends it; messages hold the newest page, newest first like load_more_messages.
const groupView = (r) => ({ _id: r._id, name_room: r.name_room, id_category: r.id_category,
  number_people: r.member.length, member: r.member, messages: page(r, 0), created_at: r.created_at });
const page = (r, n) => r.messages.slice().reverse().slice(n * PAGE, (n + 1) * PAGE);

function openRoom(category, token, except) {
  const same = [...rooms.values()].filter((r) => r.id_category === category && r.token === token);
  let room = same.find((r) => r._id !== except && r.member.length < ROOM_SIZE);
  if (!room) {
    room = { _id: newId(), name_room: `${token}-${same.length + 1}`, id_category: category, token,
      member: [], messages: [], created_at: now() };
    rooms.set(room._id, room);
  }
  return room;
}

function join(socket, room, user) {
  if (!room.member.includes(user)) room.member.push(user);
  socket.join(room._id);
  socket.data.rooms = (socket.data.rooms || new Set()).add(room._id + ' ' + user._id);
  socket.emit('info_group', 202, groupView(room));
}

function leave(socket, roomId, userId) {
  const room = rooms.get(String(roomId));
  socket.leave(String(roomId));
  if (socket.data.rooms) socket.data.rooms.delete(roomId + ' ' + userId);
  if (!room) return;
  const i = room.member.findIndex((u) => u._id === String(userId));
  if (i < 0) return;
  const [user] = room.member.splice(i, 1);
  socket.to(room._id).emit('user_left_group', user);
}

function onConnection(socket) {
  socket.on('find_group', (category, userId, token) => {
    join(socket, openRoom(String(category), String(token)), userById(userId));
  });
  socket.on('switch_group', (category, userId, token, oldRoom) => {
    leave(socket, oldRoom, userId);
    join(socket, openRoom(String(category), String(token), String(oldRoom)), userById(userId));
  });
  socket.on('send_message', (groupId, userId, content) => {
    const room = rooms.get(String(groupId));
    if (!room) return;
    const message = { _id: newId(), id_group: room._id, user_id: userById(userId),
      content_message: String(content), created_at: now() };
    room.messages.push(message);
    io.to(room._id).emit('send_message', message);
  });
  socket.on('load_more_messages', (groupId, n) => {
    const room = rooms.get(String(groupId));
    socket.emit('get_data_message', 202, room ? page(room, Math.max(0, Number(n) || 0)) : []);
  });
  socket.on('out_room', (groupId, userId) => leave(socket, groupId, userId));
  // A socket that goes away without out_room leaves its rooms all the same.
  socket.on('disconnect', () => {
    for (const key of socket.data.rooms || []) leave(socket, ...key.split(' '));
  });
}

// ---- start and stop -----------------------------------------------------------------------

const chat = http.createServer(handler(['/groupchat/']));
const video = http.createServer(handler(['/api/fakeVideo/']));
const io = new Server(chat);
io.on('connection', onConnection);
chat.listen(1101, HOST, () => console.log(`chat server on http://${HOST}:1101`));
video.listen(3650, HOST, () => console.log(`video server on http://${HOST}:3650`));

function stop() {
  io.close();
  for (const s of [chat, video]) { s.close(); s.closeAllConnections(); }
  setTimeout(() => process.exit(0), 500).unref();
}
process.on('SIGTERM', stop);
process.on('SIGINT', stop);
