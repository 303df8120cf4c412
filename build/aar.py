#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that maven-dependency-plugin listed, puts their
classes on the class path and runs Debian's aapt once to make the resource package and the R
classes of the app and of every library package.
usage: aar.py <target dir> <framework-res.apk>"""
import os, re, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def listed(name):
    with open(os.path.join(target, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_classes(jar_file, dest):
    with zipfile.ZipFile(jar_file) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry in ('META-INF/MANIFEST.MF', 'module-info.class'):
                continue
            jar.extract(entry, dest)


def fix_res(res):
    """Rewrites the three things in library resources that aapt v1 rejects."""
    for folder, _, files in os.walk(res):
        values = os.path.basename(folder).startswith('values')
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding='utf-8') as f:
                text = old = f.read()
            if values:
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
                text = re.sub(r'<attr format="[^"]+"\s+(name="android:)', r'<attr \1', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            if text != old:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)


runtime = listed('aars.txt')
test_only = [a for a in listed('test-aars.txt') if a not in runtime]
res_dirs, packages = [], []
for aar in runtime + test_only:
    out = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, 'res')):
            fix_res(os.path.join(out, 'res'))
    classes = os.path.join(target, 'test-classes' if aar in test_only else 'classes')
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            unpack_classes(jar, classes)
    if aar in test_only:
        continue
    if os.path.isdir(os.path.join(out, 'res')):
        res_dirs.append(os.path.join(out, 'res'))
    r_txt = os.path.join(out, 'R.txt')
    if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

gen = os.path.join(target, 'generated-sources', 'aapt')
os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.join(target, 'aapt'), exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', framework,
       '-S', os.path.join(root, 'src/main/res')]
for res in res_dirs:
    cmd += ['-S', res]
assets = os.path.join(root, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--extra-packages', ':'.join(dict.fromkeys(packages)), '-J', gen,
        '-F', os.path.join(target, 'aapt', 'resources.ap_')]
sys.exit(subprocess.call(cmd))
