"""Stand-in for the album server, which can't be had here: it answers from the users, albums and
serials (serial: [album_no, serialnumber_no, user_no who registered it]) of data.json, a
registration claiming the serial, and serves a cover for each album type, on port 8088 (api_base_url)."""
import json, os
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlparse

HERE = os.path.dirname(__file__)
DATA = json.load(open(HERE + '/data.json'))


def answer(path, query, token):
    user = next((u for u in DATA['users'] if u['access_token'] == token), None)
    if user is None:
        return {'code': 'INVALID_TOKEN', 'message': 'Sign in again.'}
    if path == '/user':
        return {'code': 'OK', 'data': user}
    number = [query.get('album_no'), query.get('serialnumber_no')]
    serial = next((s for k, s in DATA['serials'].items() if k == query.get('serial') or [str(s[0]), str(s[1])] == number), None)
    if serial is None:
        return {'code': 'OK', 'data': {}}
    if path.startswith('/album/register/') and serial[2] is None:
        serial[2] = user['user_no']
    info = dict(DATA['album_defaults'], **DATA['albums'][str(serial[0])], album_no=serial[0], owner=serial[2] == user['user_no'])
    info['front'] = {'origin': 'http://localhost:8088/covers/' + info['album_type'] + '.png'}
    return {'code': 'OK' if serial[2] else 'REGISTERED', 'data': {'info': info}}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith('/covers/'):
            return self.send(open(HERE + '/covers/' + os.path.basename(url.path), 'rb').read())
        form = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode()
        self.send(json.dumps(answer(url.path, dict(parse_qsl(url.query or form)), self.headers['Authorization'])).encode())

    do_POST = do_GET

    def send(self, body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


HTTPServer(('localhost', 8088), Handler).serve_forever()
