#!/usr/bin/env python3
"""Stand-in for the server the terminal downloads its environment from (bootstrap-<arch>.zip).

It builds the archive from this machine's own programs: bin/bash, bin/ls, bin/cat, ... with their
Unix modes, and a SYMLINKS.txt whose "target<-link" lines (U+2190) make bin/sh a link to bash.
Serves GET and HEAD on 127.0.0.1; any other path is a 404.
Usage: server.py [port]   (port 0 or none: a free port; the port is printed on the first line)
"""
import http.server
import io
import os
import shutil
import sys
import zipfile

PROGRAMS = ["bash", "ls", "cat", "echo", "env", "id", "stty", "readlink", "printf", "sleep", "seq"]


def build_archive():
    buffer = io.BytesIO()
    with zipfile.ZipFile(buffer, "w", zipfile.ZIP_DEFLATED) as archive:
        for directory in ["bin/", "etc/", "home/", "tmp/"]:
            info = zipfile.ZipInfo(directory)
            info.external_attr = (0o40755 << 16) | 0x10
            info.create_system = 3
            archive.writestr(info, b"")
        for name in PROGRAMS:
            path = shutil.which(name)
            if path is None:
                continue
            info = zipfile.ZipInfo("bin/" + name)
            info.external_attr = (0o100755 << 16)
            info.create_system = 3
            with open(os.path.realpath(path), "rb") as program:
                archive.writestr(info, program.read(), zipfile.ZIP_DEFLATED)
        info = zipfile.ZipInfo("etc/motd")
        info.external_attr = (0o100644 << 16)
        info.create_system = 3
        archive.writestr(info, "Welcome to the terminal environment of %s\n" % os.uname().machine)
        archive.writestr("SYMLINKS.txt", "# target\u2190link\nbash\u2190./bin/sh\n".encode("utf-8"))
    return buffer.getvalue()


class Handler(http.server.BaseHTTPRequestHandler):
    archive = None

    def send_archive(self, body):
        if not (self.path.startswith("/bootstrap-") and self.path.endswith(".zip")):
            self.send_error(404)
            return
        if Handler.archive is None:
            Handler.archive = build_archive()
        self.send_response(200)
        self.send_header("Content-Type", "application/zip")
        self.send_header("Content-Length", str(len(Handler.archive)))
        self.end_headers()
        if body:
            self.wfile.write(Handler.archive)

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
