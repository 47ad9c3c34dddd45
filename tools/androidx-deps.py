#!/usr/bin/env python3
"""Resolve AndroidX/Compose dependencies the way Gradle would, and write them
into pom.xml as a flat, explicit list that Maven resolves without conflicts.

Why: AndroidX POMs mix old coordinates (androidx.compose.ui:ui:1.0.1, an
android-only AAR), Kotlin-multiplatform "root" coordinates (whose jar only holds
metadata; Gradle follows its module metadata to the -android AAR) and exact
version ranges ([1.13.0]).  Maven's nearest-wins resolver cannot reconcile
them ("Could not resolve version conflict"), and treats g:a:jar and g:a:aar as
two different artifacts.  Gradle semantics are: per groupId:artifactId the
highest requested version wins, and a multiplatform root redirects to its
-android / -jvm artifact.  This script does exactly that, reading POMs only.

Usage:  python3 tools/androidx-deps.py            # print the resolved list
        python3 tools/androidx-deps.py --write    # rewrite the block in pom.xml
Input:  androidx-deps.txt  (lines "main g:a:v" or "test g:a:v", '#' comments)
Output: the block between <!-- BEGIN androidx-deps --> and <!-- END androidx-deps -->
        in pom.xml: one <dependency> per artifact, each with exclusions *:* .
POMs missing from ~/.m2 (or $M2_REPO) are fetched with Maven itself, mostly one
mvn call per layer of the graph.  Parent POMs are not read (AndroidX, kotlinx and
the other POMs met here name their dependencies and versions themselves).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = os.environ.get("M2_REPO") or os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
# Never follow these (they come from elsewhere or are build-time only).
SKIP_GROUPS = ("org.robolectric", "org.jetbrains.kotlin")  # Kotlin stdlib: declared in pom.xml at ${kotlin.version}
SKIP_ARTIFACTS = {"junit:junit", "org.hamcrest:hamcrest-core"}  # junit: declared in pom.xml
# JetBrains' multiplatform Compose, lifecycle and savedstate: on Android their Gradle metadata points at the
# androidx libraries themselves (listed as roots), so Maven must not take their metadata-only jars.
SKIP_PREFIXES = ("org.jetbrains.compose.runtime", "org.jetbrains.compose.ui", "org.jetbrains.compose.foundation",
                 "org.jetbrains.compose.animation", "org.jetbrains.compose.material", "org.jetbrains.compose.annotation-internal",
                 "org.jetbrains.compose.collection-internal", "org.jetbrains.androidx.", "org.jetbrains.skiko")


def vkey(v):
    """Rough Gradle/Maven version order: 1.10.0 > 1.9.0 > 1.9.0-rc01 > 1.9.0-beta02 > 1.9.0-alpha03."""
    m = re.match(r"^([0-9.]+)(?:[-.]?(.*))?$", v)
    nums, qual = (m.group(1), m.group(2) or "") if m else (v, "")
    n = [int(x) for x in nums.strip(".").split(".") if x.isdigit()]
    n += [0] * (6 - len(n))
    q = qual.lower()
    rank = 9
    for i, w in enumerate(("dev", "alpha", "beta", "rc")):
        if q.startswith(w):
            rank = i
    qn = [int(x) for x in re.findall(r"\d+", q)] if rank != 9 else []
    return (n, rank, qn, q if rank == 9 else "")


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch_poms(coords, optional=False):
    """Download POMs with Maven: a throwaway project listing them as type pom."""
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        args = ["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"]
        if "M2_REPO" in os.environ:
            args.append("-Dmaven.repo.local=" + REPO)
        r = subprocess.run(args, capture_output=True, text=True)
        # optional: some of the names probed may not exist; Maven still fetches the others
        if r.returncode != 0 and not optional:
            sys.exit("mvn failed fetching POMs:\n" + r.stdout[-3000:] + r.stderr[-3000:])


_absent = set()


def ensure_poms(coords, optional=False):
    missing = sorted({c for c in coords if not os.path.exists(pom_path(*c)) and c not in _absent})
    if missing:
        print(f"fetching {len(missing)} POMs ...", file=sys.stderr)
        fetch_poms(missing, optional)
        _absent.update(c for c in missing if not os.path.exists(pom_path(*c)))


_cache = {}


def read_pom(g, a, v):
    """-> (packaging, dependencies, constraints); each dep/constraint is (g, a, v)."""
    if (g, a, v) in _cache:
        return _cache[(g, a, v)]
    t = ET.parse(pom_path(g, a, v)).getroot()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pe = t.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def txt(e, tag, default=""):
        x = e.find(NS + tag)
        s = (x.text or "").strip() if x is not None else default
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)

    def deplist(parent):
        out = []
        for d in (parent if parent is not None else []):
            scope = txt(d, "scope", "compile")
            if scope in ("test", "provided", "system", "import") or txt(d, "optional") == "true":
                continue
            dv = txt(d, "version").strip("[]()").split(",")[0].strip()  # [1.2.3] -> 1.2.3
            dg, da = txt(d, "groupId"), txt(d, "artifactId")
            if dv and dg not in SKIP_GROUPS and f"{dg}:{da}" not in SKIP_ARTIFACTS and not dg.startswith(SKIP_PREFIXES):
                out.append((dg, da, dv))
        return out

    dm = t.find(NS + "dependencyManagement")
    res = (txt(t, "packaging", "jar"),
           deplist(t.find(NS + "dependencies")),
           deplist(dm.find(NS + "dependencies") if dm is not None else None))
    _cache[(g, a, v)] = res
    return res


def module(g, a):
    """Gradle sees ui, ui-android and ui-jvm as one module: key them by the base name."""
    return (g, re.sub(r"-(android|jvm)$", "", a))


def artifact(g, base, v):
    """Which artifact Maven must fetch for module g:base at version v."""
    if os.path.exists(pom_path(g, base, v)):
        deps = read_pom(g, base, v)[1]
        if any(dg == g and da == base + "-android" for dg, da, _ in deps):
            return base + "-android"          # multiplatform root -> Android artifact
        if any(dg == g and da == base + "-jvm" for dg, da, _ in deps):
            # the root's POM names its JVM artifact; Gradle would take the Android one if any
            ensure_poms([(g, base + "-android", v)], optional=True)
            return base + ("-android" if os.path.exists(pom_path(g, base + "-android", v)) else "-jvm")
        if "published-with-gradle-metadata" in open(pom_path(g, base, v)).read() and read_pom(g, base, v)[0] == "jar":
            # a multiplatform root whose POM names no platform artifact: probe for them
            ensure_poms([(g, base + "-android", v), (g, base + "-jvm", v)], optional=True)
            for suffix in ("-android", "-jvm"):
                if os.path.exists(pom_path(g, base + suffix, v)):
                    return base + suffix
        return base                           # plain (older) artifact
    for suffix in ("-android", "-jvm"):
        if os.path.exists(pom_path(g, base + suffix, v)):
            return base + suffix
    return base


def resolve(roots_main, roots_test, pinned):
    best = {}        # module -> highest version requested
    names = {}       # module -> an artifactId seen for it (to fetch a POM when the root is absent)

    def want(g, a, v):
        m = module(g, a)
        names.setdefault(m, set()).add(a)
        if m in pinned:
            v = pinned[m]
        if m not in best or vkey(v) > vkey(best[m]):
            best[m] = v

    for g, a, v in roots_main + roots_test:
        want(g, a, v)

    def pom_of(m, v):
        """POM of the artifact that stands for module m at version v (fetched if needed)."""
        ensure_poms([(m[0], a, v) for a in names[m] | {m[1]}], optional=True)
        a = artifact(m[0], m[1], v)
        ensure_poms([(m[0], a, v)])
        return a, read_pom(m[0], a, v)

    def walk(roots):
        """BFS over modules at their current best versions; returns modules in order."""
        seen, order = set(), []
        frontier = [module(g, a) for g, a, _ in roots]
        while frontier:
            todo = [m for m in dict.fromkeys(frontier) if m not in seen]
            # fetch the POMs of this layer in one Maven call
            ensure_poms([(m[0], a, best[m]) for m in todo for a in names[m] | {m[1]}], optional=True)
            nxt = []
            for m in todo:
                seen.add(m)
                order.append(m)
                for dg, da, dv in pom_of(m, best[m])[1][1]:
                    want(dg, da, dv)
                    nxt.append(module(dg, da))
            frontier = nxt
        return order

    while True:
        before = dict(best)
        graph = walk(roots_main + roots_test)
        # Gradle constraints (exported as <dependencyManagement> in AndroidX POMs): they raise
        # the version of a module that is already in the graph, never add one.
        ingraph, walked = set(graph), dict(best)
        for m in graph:
            for cg, ca, cv in pom_of(m, walked[m])[1][2]:
                if module(cg, ca) in ingraph:
                    want(cg, ca, cv)
        if best == before:
            break

    main = walk(roots_main)
    allm = walk(roots_main + roots_test)
    out = []
    for scope, mods in (("main", main), ("test", [m for m in allm if m not in set(main)])):
        for g, base in mods:
            v = best[(g, base)]
            a, (packaging, _, _) = pom_of((g, base), v)
            out.append((scope, g, a, v, "aar" if packaging == "aar" else "jar"))
    return out


def main():
    roots = {"main": [], "test": []}
    with open(os.path.join(ROOT, "androidx-deps.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                scope, coord = line.split()
                roots[scope].append(tuple(coord.split(":")))
    pinned = {module(g, a): v for g, a, v in roots["main"] + roots["test"]}
    res = resolve(roots["main"], roots["test"], pinned)
    excl = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    lines = []
    for scope, g, a, v, typ in sorted(res, key=lambda r: (r[0] == "test", r[1], r[2])):
        t = "<type>aar</type>" if typ == "aar" else ""
        s = "<scope>test</scope>" if scope == "test" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version>{t}{s}{excl}</dependency>")
    block = "\n".join(lines)
    if "--write" in sys.argv:
        p = os.path.join(ROOT, "pom.xml")
        text = open(p).read()
        new, n = re.subn(r"(<!-- BEGIN androidx-deps[^>]*-->\n).*?( *<!-- END androidx-deps -->)",
                         lambda m: m.group(1) + block + "\n" + m.group(2), text, flags=re.S)
        if n != 1:
            sys.exit("markers <!-- BEGIN androidx-deps --> / <!-- END androidx-deps --> not found in pom.xml")
        open(p, "w").write(new)
        print(f"pom.xml: {len(res)} dependencies written "
              f"({sum(r[4] == 'aar' for r in res)} AARs)", file=sys.stderr)
    else:
        for r in res:
            print(*r)


if __name__ == "__main__":
    main()
