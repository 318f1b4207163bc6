#!/usr/bin/env python3
"""The resource step of the Maven build (generate-sources), in place of the Android Gradle plugin.

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar (and libs/*.jar)
   into target/classes (androidx.test:monitor into target/test-classes), so they are on the class paths.
2. Copies each AAR's res/ and normalises it for Debian's aapt v1 (see ../shared/BUILD-NOTES.md).
3. Runs aapt over src/main/res and those res/ folders: R for alex.mkeja, the resource file (.ap_) and
   test_config.properties that Robolectric reads, and one R for every AAR package, holding the
   names its R.txt lists with the app's values.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(sys.argv[1])
TARGET = os.path.abspath(sys.argv[2])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'alex.mkeja'
TEST_AARS = ('monitor-',)

AARS = os.path.join(TARGET, 'aars')
WORK = os.path.join(TARGET, 'aar-res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
OUT = os.path.join(TARGET, 'aapt')


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+):', dump))


def unpack_classes(aar, zf):
    dest = os.path.join(TARGET, 'test-classes' if aar.startswith(TEST_AARS) else 'classes')
    jars = [n for n in zf.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
    for name in jars:
        with zf.open(name) as raw, zipfile.ZipFile(raw) as jar:
            for entry in jar.namelist():
                if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST') or \
                        re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry, re.I):
                    continue
                jar.extract(entry, dest)


def aar_package(zf):
    manifest = zf.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1)


def too_new(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return m is not None and int(m.group(1)) >= 30


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if not folder.startswith('values'):
                continue
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
                    macros[name] = value.strip()
    def resolve(value, depth=0):
        m = re.fullmatch(r'@macro/(\w+)', value)
        return resolve(macros[m.group(1)], depth + 1) if m and depth < 10 else value
    return {k: resolve(v) for k, v in macros.items()}


def normalise_values(text, fw, renamed):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def unknown(name):
        return name.startswith('android:') and name[len('android:'):] not in fw

    # style items naming framework attrs that API 29 lacks are dropped
    text = re.sub(r'<item\s+name="(android:\w+)"[^>]*>.*?</item>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text, flags=re.S)

    def styleable(m):
        seen = set()
        def attr(a):
            tag = a.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
                if unknown(name):
                    plain = 'android_' + name[len('android:'):]
                    renamed.add(plain)
                    tag = tag.replace('name="%s"' % name, 'name="%s"' % plain)
            return tag
        return re.sub(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def normalise_xml(text, fw, layout):
    # attributes of the framework that API 29 lacks are taken off
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else '', text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(src, dest, fw, macros, renamed):
    os.makedirs(dest, exist_ok=True)
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dest, folder, f))
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith('values'):
                text = normalise_values(text, fw, renamed)
            else:
                text = normalise_xml(text, fw, folder.startswith('layout'))
            open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(text)


def parse_r(path):
    """name -> Java initialiser of every field of an aapt R.java, keyed as (type, name)."""
    fields, kind = {}, None
    text = open(path, encoding='utf-8').read()
    for m in re.finditer(r'public static final class (\w+)|public static final (int\[\]|int) (\w+)\s*=\s*([^;]+);', text):
        if m.group(1):
            kind = m.group(1)
        else:
            fields[(kind, m.group(3))] = (m.group(2), ' '.join(m.group(4).split()))
    return fields


def write_library_r(package, rtxts, fields):
    wanted = {}
    for rtxt in rtxts:
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3 and parts[2] not in wanted.setdefault(parts[1], []):
                wanted[parts[1]].append(parts[2])
    body = ['package %s;' % package, '', '/** Generated by build/aapt.py from the app\'s resources. */',
            'public final class R {']
    for kind in sorted(wanted):
        body.append('  public static final class %s {' % kind)
        for name in wanted[kind]:
            if (kind, name) in fields:
                jtype, value = fields[(kind, name)]
                body.append('    public static %s %s = %s;' % (jtype, name, value))
        body.append('  }')
    body.append('}')
    dest = os.path.join(GEN, *package.split('.'))
    os.makedirs(dest, exist_ok=True)
    open(os.path.join(dest, 'R.java'), 'w', encoding='utf-8').write('\n'.join(body) + '\n')


def main():
    # The AARs are copied anew by every build and removed once read, so a changed version leaves no old copy.
    stamp = os.path.join(OUT, 'stamp')
    inputs = [os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')]
    for folder in ('res', 'assets'):
        for base, _, files in os.walk(os.path.join(ROOT, 'src', 'main', folder)):
            inputs += [os.path.join(base, f) for f in files]
    state = '\n'.join(sorted(os.listdir(AARS)) + ['%s %s' % (i, os.path.getmtime(i)) for i in sorted(inputs)])
    if os.path.exists(stamp) and open(stamp).read() == state:
        shutil.rmtree(AARS)
        return
    fw = framework_attrs()
    shutil.rmtree(WORK, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(OUT, exist_ok=True)
    libraries = []  # (package, raw res dir, R.txt)
    for aar in sorted(os.listdir(AARS)):
        raw = os.path.join(WORK, 'raw', aar)
        with zipfile.ZipFile(os.path.join(AARS, aar)) as zf:
            unpack_classes(aar, zf)
            package = aar_package(zf)
            names = [n for n in zf.namelist() if n.startswith('res/') or n == 'R.txt']
            zf.extractall(raw, names)
        res = os.path.join(raw, 'res')
        rtxt = os.path.join(raw, 'R.txt')
        if os.path.isdir(res) or (os.path.exists(rtxt) and os.path.getsize(rtxt) > 0):
            libraries.append((package, res if os.path.isdir(res) else None, rtxt))
    macros = collect_macros([r for _, r, _ in libraries if r])
    renamed = set()
    res_dirs = []
    for i, (package, res, _) in enumerate(libraries):
        if res:
            dest = os.path.join(WORK, 'res', '%03d-%s' % (i, package))
            copy_res(res, dest, fw, macros, renamed)
            res_dirs.append(dest)
    extra = os.path.join(WORK, 'res', 'renamed-attrs', 'values')
    os.makedirs(extra)
    open(os.path.join(extra, 'attrs.xml'), 'w').write(
        '<resources>\n%s</resources>\n' % ''.join('  <attr name="%s" format="float"/>\n' % a for a in sorted(renamed)))
    res_dirs.append(os.path.dirname(extra))

    app_gen = os.path.join(OUT, 'gen')
    shutil.rmtree(app_gen, ignore_errors=True)
    os.makedirs(app_gen)
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    apk = os.path.join(OUT, 'app.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', FRAMEWORK,
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-J', app_gen, '-F', apk,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run = subprocess.run(cmd, capture_output=True, text=True)
    # aapt names each library drawable that has no default-density twin: noise, left out
    sys.stderr.write(''.join(l for l in run.stderr.splitlines(True) if 'nothing matches overlay file' not in l))
    if run.returncode != 0:
        sys.exit(run.returncode)

    app_r = os.path.join(app_gen, *APP_PACKAGE.split('.'), 'R.java')
    dest = os.path.join(GEN, *APP_PACKAGE.split('.'))
    os.makedirs(dest, exist_ok=True)
    shutil.copy(app_r, dest)
    fields = parse_r(app_r)
    by_package = {}
    for package, _, rtxt in libraries:
        if package != APP_PACKAGE and os.path.exists(rtxt):
            by_package.setdefault(package, []).append(rtxt)
    for package, rtxts in by_package.items():
        write_library_r(package, rtxts, fields)

    config = os.path.join(OUT, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' % (
            apk, os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), assets, APP_PACKAGE))
    open(stamp, 'w').write(state)
    shutil.rmtree(AARS)


if __name__ == '__main__':
    main()
