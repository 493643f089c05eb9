#!/bin/sh
# The project's two commands (see README.md):
#   sh run.sh test            builds the app and runs every test
#   sh run.sh start [seconds] builds the app, starts the device stand-in and the app, prints the screen
# The JVM that runs the app's code runs in a network namespace of its own with only loopback
# (multicast on): the app broadcasts discovery on every interface, which must not leave the machine.
# It also has wlan0 (dummy, or a bridge without ports) with the IPv6 addresses of the stand-in's Linux hosts
# (the app scopes their addresses to wlan0).
# Needs root (unshare -n), aapt and android-framework-res.
set -e
cd "$(dirname "$0")"
command="$1"
[ $# -gt 0 ] && shift

# outside the namespace: fetch what the build needs and compile
mvn -B -q -DskipTests test

case "$command" in
    test)  goals="test" ;;
    start) goals="test -Dtest=StartApp -Dstart.seconds=${1:-10}" ;;
    *)     echo "usage: sh run.sh test | start [seconds]" >&2; exit 2 ;;
esac

exec unshare -n sh -c "ip link set lo up && ip link set lo multicast on && ip route add 224.0.0.0/4 dev lo && { ip link add wlan0 type dummy 2>/dev/null || ip link add wlan0 type bridge; } && ip link set wlan0 up && for a in 120 121 122 123; do ip -6 addr add fd00::\$a/64 dev wlan0 nodad; done && exec mvn -B -o $goals"
