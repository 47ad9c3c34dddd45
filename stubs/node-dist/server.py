#!/usr/bin/env python3
"""Stand-in for the Node.js download server (nodejs.org/dist): serves /<version>/node-<version>-linux-<arch>.tar.gz.

It builds the archive from this machine's own node and npm, laid out as a Node.js distribution:
node-<version>-linux-<arch>/bin/node, bin/npm (a link to ../lib/node_modules/npm/bin/npm-cli.js)
and lib/node_modules/npm/. Serves GET and HEAD on 127.0.0.1; any other path is a 404.
Usage: server.py [port]   (port 0 or none: a free port; the port is printed on the first line)
"""
import http.server
import io
import os
import re
import shutil
import sys
import tarfile

PATH = re.compile(r"^/(v[^/]+)/(node-\1-linux-[a-z0-9]+)\.tar\.gz$")


def build_archive(name):
    npm = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("npm"))))
    buffer = io.BytesIO()
    with tarfile.open(fileobj=buffer, mode="w:gz", compresslevel=1) as archive:
        archive.add(os.path.realpath(shutil.which("node")), name + "/bin/node")
        link = tarfile.TarInfo(name + "/bin/npm")
        link.type = tarfile.SYMTYPE
        link.linkname = "../lib/node_modules/npm/bin/npm-cli.js"
        archive.addfile(link)
        archive.add(npm, name + "/lib/node_modules/npm")
    return buffer.getvalue()


class Handler(http.server.BaseHTTPRequestHandler):
    archives = {}

    def send_archive(self, body):
        match = PATH.match(self.path)
        if match is None:
            self.send_error(404)
            return
        name = match.group(2)
        if name not in Handler.archives:
            Handler.archives[name] = build_archive(name)
        self.send_response(200)
        self.send_header("Content-Type", "application/gzip")
        self.send_header("Content-Length", str(len(Handler.archives[name])))
        self.end_headers()
        if body:
            self.wfile.write(Handler.archives[name])

    def do_GET(self):
        self.send_archive(True)

    def do_HEAD(self):
        self.send_archive(False)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    server = http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
