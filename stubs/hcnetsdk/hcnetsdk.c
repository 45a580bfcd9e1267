/*
 * Stand-in for the camera network SDK library (libhcnetsdk.so) that the jl program calls through
 * JNA (com.jl.modules.netSDK.Common.HCNetSDK). It exports the 14 functions the program uses, with
 * the structure layouts of that binding, and keeps its own state: known cameras (address, port,
 * user, password), logins, armed alarm channels, the registered alarm callback and the last error.
 * A capture writes a real baseline JPEG (greyscale, 64x48) to the given file.
 *
 * Cameras come from the environment variable HCNETSDK_STUB_DEVICES ("ip:port:user:password;...",
 * read by NET_DVR_Init) or from HCSTUB_AddDevice. Extra exports for tests: HCSTUB_AddDevice,
 * HCSTUB_DeviceState, HCSTUB_RaiseAlarm (delivers an alarm through every armed channel of a camera
 * to the callback, on a thread of its own, like a device upload).
 *
 * Build: make -C stubs/hcnetsdk   (gives stubs/hcnetsdk/build/libhcnetsdk.so)
 * Use:   java -Djna.library.path=stubs/hcnetsdk/build ...
 */
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define EXPORT __attribute__((visibility("default")))

/* error codes of the SDK */
enum {
    ERR_NONE = 0, ERR_PASSWORD = 1, ERR_NOINIT = 3, ERR_CHANNEL = 4, ERR_CONNECT = 7,
    ERR_PARAMETER = 17, ERR_CREATEFILE = 34, ERR_MAX_NUM = 46, ERR_USERNOTEXIST = 47
};

#define MAX_DEVICES 256
#define MAX_LOGINS 512
#define MAX_ALARMS 512

/* structures as the JNA binding lays them out (Java boolean = int) */
typedef struct {
    char sDeviceAddress[129];
    unsigned short wPort;
    char sUserName[64];
    char sPassword[64];
    int bUseAsynLogin;
} NET_DVR_USER_LOGIN_INFO;

typedef struct { unsigned char byRes[256]; } NET_DVR_DEVICEINFO_V40;

typedef struct {
    unsigned int dwSize;
    unsigned char byLevel;
    unsigned char byAlarmInfoType;
    unsigned char byDeployType;
} NET_DVR_SETUPALARM_PARAM;

typedef struct { unsigned short wPicSize; unsigned short wPicQuality; } NET_DVR_JPEGPARA;

typedef struct { char sDeviceIP[128]; } NET_DVR_ALARMER;

typedef struct { unsigned int dwAlarmType; } NET_DVR_ALARMINFO_V30;

typedef int (*MSGCallBack_V31)(int lCommand, NET_DVR_ALARMER *pAlarmer, char *pAlarmInfo,
                               unsigned int dwBufLen, void *pUser);

typedef struct { int used; char ip[129]; int port; char user[64]; char password[64]; } Device;
typedef struct { int used; int device; } Login;
typedef struct { int used; int user; } AlarmChan;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int initialized;
static int envRead;
static unsigned int lastError;
static Device devices[MAX_DEVICES];
static Login logins[MAX_LOGINS];
static AlarmChan alarms[MAX_ALARMS];
static MSGCallBack_V31 callback;
static void *callbackUser;

static int fail(unsigned int code) { lastError = code; return 0; }
static int ok(void) { lastError = ERR_NONE; return 1; }

static void copyField(char *dst, size_t size, const char *src) {
    size_t n = src ? strnlen(src, size - 1) : 0;   /* the source may fill its field without a NUL */
    memcpy(dst, src, n);
    dst[n] = 0;
}

static int findDevice(const char *ip) {
    for (int i = 0; i < MAX_DEVICES; i++)
        if (devices[i].used && strcmp(devices[i].ip, ip) == 0) return i;
    return -1;
}

static int addDevice(const char *ip, int port, const char *user, const char *password) {
    int i = findDevice(ip);
    for (int j = 0; i < 0 && j < MAX_DEVICES; j++)
        if (!devices[j].used) i = j;
    if (i < 0) return -1;
    devices[i].used = 1;
    copyField(devices[i].ip, sizeof devices[i].ip, ip);
    devices[i].port = port;
    copyField(devices[i].user, sizeof devices[i].user, user);
    copyField(devices[i].password, sizeof devices[i].password, password);
    return i;
}

/* HCNETSDK_STUB_DEVICES="ip:port:user:password;..." (the password is the rest of the entry) */
static void readEnvDevices(void) {
    const char *env = getenv("HCNETSDK_STUB_DEVICES");
    if (!env) return;
    char *copy = strdup(env), *save = NULL;
    for (char *entry = strtok_r(copy, ";", &save); entry; entry = strtok_r(NULL, ";", &save)) {
        char *ip = entry, *port = strchr(ip, ':'), *user = port ? strchr(port + 1, ':') : NULL;
        char *password = user ? strchr(user + 1, ':') : NULL;
        if (!password) continue;
        *port++ = 0; *user++ = 0; *password++ = 0;
        addDevice(ip, atoi(port), user, password);
    }
    free(copy);
}

static int validUser(int id) { return id >= 0 && id < MAX_LOGINS && logins[id].used; }

EXPORT int NET_DVR_Init(void) {
    pthread_mutex_lock(&lock);
    if (!envRead) { readEnvDevices(); envRead = 1; }
    initialized = 1;
    int r = ok();
    pthread_mutex_unlock(&lock);
    return r;
}

/* releases every login, alarm channel and the callback */
EXPORT int NET_DVR_Cleanup(void) {
    pthread_mutex_lock(&lock);
    int r = initialized ? ok() : fail(ERR_NOINIT);
    initialized = 0;
    memset(logins, 0, sizeof logins);
    memset(alarms, 0, sizeof alarms);
    callback = NULL;
    callbackUser = NULL;
    pthread_mutex_unlock(&lock);
    return r;
}

EXPORT int NET_DVR_SetConnectTime(unsigned int dwWaitTime, unsigned int dwTryTimes) {
    (void) dwWaitTime; (void) dwTryTimes;
    pthread_mutex_lock(&lock);
    int r = initialized ? ok() : fail(ERR_NOINIT);
    pthread_mutex_unlock(&lock);
    return r;
}

EXPORT int NET_DVR_SetReconnect(unsigned int dwInterval, int bEnableRecon) {
    (void) dwInterval; (void) bEnableRecon;
    return NET_DVR_SetConnectTime(0, 0);
}

/* the stand-in keeps no log file */
EXPORT int NET_DVR_SetLogToFile(int nLogLevel, const char *strLogDir, int bAutoDel) {
    (void) strLogDir; (void) bAutoDel;
    pthread_mutex_lock(&lock);
    int r = !initialized ? fail(ERR_NOINIT) : (nLogLevel < 0 || nLogLevel > 3) ? fail(ERR_PARAMETER) : ok();
    pthread_mutex_unlock(&lock);
    return r;
}

EXPORT unsigned int NET_DVR_GetLastError(void) {
    pthread_mutex_lock(&lock);
    unsigned int e = lastError;
    pthread_mutex_unlock(&lock);
    return e;
}

EXPORT int NET_DVR_Login_V40(NET_DVR_USER_LOGIN_INFO *info, NET_DVR_DEVICEINFO_V40 *deviceInfo) {
    pthread_mutex_lock(&lock);
    int id = -1;
    if (!initialized) {
        fail(ERR_NOINIT);
    } else if (!info || !deviceInfo) {
        fail(ERR_PARAMETER);
    } else {
        char ip[129], user[64], password[64];
        copyField(ip, sizeof ip, info->sDeviceAddress);
        copyField(user, sizeof user, info->sUserName);
        copyField(password, sizeof password, info->sPassword);
        int d = findDevice(ip);
        if (d < 0 || devices[d].port != info->wPort) {
            fail(ERR_CONNECT);
        } else if (strcmp(devices[d].user, user) != 0 || strcmp(devices[d].password, password) != 0) {
            fail(ERR_PASSWORD);
        } else {
            for (int i = 0; i < MAX_LOGINS && id < 0; i++)
                if (!logins[i].used) id = i;
            if (id < 0) {
                fail(ERR_MAX_NUM);
            } else {
                logins[id].used = 1;
                logins[id].device = d;
                memset(deviceInfo, 0, sizeof *deviceInfo);
                ok();
            }
        }
    }
    pthread_mutex_unlock(&lock);
    return id;
}

/* closes the login and the alarm channels armed through it */
EXPORT int NET_DVR_Logout(int lUserID) {
    pthread_mutex_lock(&lock);
    int r;
    if (!initialized) {
        r = fail(ERR_NOINIT);
    } else if (!validUser(lUserID)) {
        r = fail(ERR_USERNOTEXIST);
    } else {
        logins[lUserID].used = 0;
        for (int i = 0; i < MAX_ALARMS; i++)
            if (alarms[i].used && alarms[i].user == lUserID) alarms[i].used = 0;
        r = ok();
    }
    pthread_mutex_unlock(&lock);
    return r;
}

EXPORT int NET_DVR_SetDVRMessageCallBack_V31(MSGCallBack_V31 fMessageCallBack, void *pUser) {
    pthread_mutex_lock(&lock);
    int r = initialized ? ok() : fail(ERR_NOINIT);
    if (r) { callback = fMessageCallBack; callbackUser = pUser; }
    pthread_mutex_unlock(&lock);
    return r;
}

/* only type 17 (general settings) is known; its content changes nothing here */
EXPORT int NET_DVR_SetSDKLocalCfg(int enumType, void *lpInBuff) {
    pthread_mutex_lock(&lock);
    int r = enumType != 17 || !lpInBuff ? fail(ERR_PARAMETER) : ok();
    pthread_mutex_unlock(&lock);
    return r;
}

EXPORT int NET_DVR_SetupAlarmChan_V41(int lUserID, NET_DVR_SETUPALARM_PARAM *param) {
    pthread_mutex_lock(&lock);
    int handle = -1;
    if (!initialized) {
        fail(ERR_NOINIT);
    } else if (!validUser(lUserID)) {
        fail(ERR_USERNOTEXIST);
    } else if (!param || param->dwSize != sizeof *param) {
        fail(ERR_PARAMETER);
    } else {
        for (int i = 0; i < MAX_ALARMS && handle < 0; i++)
            if (!alarms[i].used) handle = i;
        if (handle < 0) {
            fail(ERR_MAX_NUM);
        } else {
            alarms[handle].used = 1;
            alarms[handle].user = lUserID;
            ok();
        }
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

EXPORT int NET_DVR_CloseAlarmChan(int lAlarmHandle) {
    pthread_mutex_lock(&lock);
    int r;
    if (!initialized) {
        r = fail(ERR_NOINIT);
    } else if (lAlarmHandle < 0 || lAlarmHandle >= MAX_ALARMS || !alarms[lAlarmHandle].used) {
        r = fail(ERR_PARAMETER);
    } else {
        alarms[lAlarmHandle].used = 0;
        r = ok();
    }
    pthread_mutex_unlock(&lock);
    return r;
}

/* the stand-in runs no listening server, so no handle is valid */
EXPORT int NET_DVR_StopListen_V30(int lListenHandle) {
    (void) lListenHandle;
    pthread_mutex_lock(&lock);
    int r = initialized ? fail(ERR_PARAMETER) : fail(ERR_NOINIT);
    pthread_mutex_unlock(&lock);
    return r;
}

/* ---- baseline JPEG writer: one greyscale component, every 8x8 block flat (DC only) ---- */

typedef struct { FILE *f; unsigned int acc; int n; } Bits;

static void putBits(Bits *b, unsigned int value, int count) {
    for (int i = count - 1; i >= 0; i--) {
        b->acc = (b->acc << 1) | ((value >> i) & 1);
        if (++b->n == 8) {
            fputc(b->acc, b->f);
            if (b->acc == 0xFF) fputc(0, b->f);
            b->acc = 0;
            b->n = 0;
        }
    }
}

static void put16(FILE *f, int v) { fputc(v >> 8, f); fputc(v & 0xFF, f); }

/* DC table: the luminance DC code lengths of the JPEG standard, symbols 0..11 */
static const unsigned char dcBits[16] = {0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0};

static int writeJpeg(const char *path, int width, int height, int shade) {
    FILE *f = fopen(path, "wb");
    if (!f) return 0;
    /* canonical codes of the DC table */
    unsigned int dcCode[12];
    int dcLen[12], sym = 0;
    unsigned int code = 0;
    for (int len = 1; len <= 16; len++) {
        for (int i = 0; i < dcBits[len - 1]; i++) { dcCode[sym] = code++; dcLen[sym++] = len; }
        code <<= 1;
    }
    static const unsigned char jfif[] = {'J', 'F', 'I', 'F', 0, 1, 1, 0, 0, 1, 0, 1, 0, 0};
    put16(f, 0xFFD8);
    put16(f, 0xFFE0); put16(f, 2 + sizeof jfif); fwrite(jfif, 1, sizeof jfif, f);
    put16(f, 0xFFDB); put16(f, 67); fputc(0, f);
    for (int i = 0; i < 64; i++) fputc(1, f);                       /* all quantizers 1 */
    put16(f, 0xFFC0); put16(f, 11); fputc(8, f); put16(f, height); put16(f, width);
    fputc(1, f); fputc(1, f); fputc(0x11, f); fputc(0, f);
    put16(f, 0xFFC4); put16(f, 2 + 17 + 12 + 17 + 1);
    fputc(0x00, f); fwrite(dcBits, 1, 16, f);
    for (int i = 0; i < 12; i++) fputc(i, f);
    fputc(0x10, f); fputc(1, f); for (int i = 1; i < 16; i++) fputc(0, f);
    fputc(0x00, f);                                                   /* AC table: EOB only, code "0" */
    put16(f, 0xFFDA); put16(f, 8); fputc(1, f); fputc(1, f); fputc(0x00, f);
    fputc(0, f); fputc(63, f); fputc(0, f);
    Bits b = {f, 0, 0};
    int previous = 0;
    for (int by = 0; by < (height + 7) / 8; by++) {
        for (int bx = 0; bx < (width + 7) / 8; bx++) {
            int level = (shade + bx * 24 + by * 16) % 256;         /* a diagonal gradient */
            int dc = 8 * (level - 128), diff = dc - previous, mag = diff < 0 ? -diff : diff, cat = 0;
            previous = dc;
            while (mag >> cat) cat++;
            putBits(&b, dcCode[cat], dcLen[cat]);
            if (cat) putBits(&b, diff < 0 ? (unsigned int) (diff + (1 << cat) - 1) : (unsigned int) diff, cat);
            putBits(&b, 0, 1);                                        /* EOB */
        }
    }
    if (b.n) putBits(&b, 0xFF, 8 - b.n);                              /* pad with ones */
    put16(f, 0xFFD9);
    return fclose(f) == 0;
}

/* channel 1 is the camera's only video channel */
EXPORT int NET_DVR_CaptureJPEGPicture(int lUserID, int lChannel, NET_DVR_JPEGPARA *lpJpegPara, char *sPicFileName) {
    pthread_mutex_lock(&lock);
    int r;
    if (!initialized) {
        r = fail(ERR_NOINIT);
    } else if (!validUser(lUserID)) {
        r = fail(ERR_USERNOTEXIST);
    } else if (lChannel != 1) {
        r = fail(ERR_CHANNEL);
    } else if (!lpJpegPara || !sPicFileName) {
        r = fail(ERR_PARAMETER);
    } else {
        r = writeJpeg(sPicFileName, 64, 48, lUserID * 37) ? ok() : fail(ERR_CREATEFILE);
    }
    pthread_mutex_unlock(&lock);
    return r;
}

/* ---- exports for tests ---- */

EXPORT int HCSTUB_AddDevice(const char *ip, int port, const char *user, const char *password) {
    pthread_mutex_lock(&lock);
    int r = addDevice(ip, port, user, password);
    pthread_mutex_unlock(&lock);
    return r;
}

/* 0 no login to that camera, 1 logged in, 2 logged in and armed */
EXPORT int HCSTUB_DeviceState(const char *ip) {
    pthread_mutex_lock(&lock);
    int d = findDevice(ip), state = 0;
    for (int i = 0; d >= 0 && i < MAX_LOGINS; i++)
        if (logins[i].used && logins[i].device == d && state < 1) state = 1;
    for (int i = 0; d >= 0 && i < MAX_ALARMS; i++)
        if (alarms[i].used && logins[alarms[i].user].device == d) state = 2;
    pthread_mutex_unlock(&lock);
    return state;
}

typedef struct {
    MSGCallBack_V31 cb;
    void *user;
    int command;
    NET_DVR_ALARMER alarmer;
    NET_DVR_ALARMINFO_V30 info;
} Upload;

static void *deliver(void *arg) {
    Upload *u = arg;
    u->cb(u->command, &u->alarmer, (char *) &u->info, sizeof u->info, u->user);
    return NULL;
}

/* sends an alarm (command, alarm type) of the camera at ip through each of its armed channels;
   returns how many were delivered, after the callback has handled them */
EXPORT int HCSTUB_RaiseAlarm(const char *ip, int command, int alarmType) {
    pthread_mutex_lock(&lock);
    int d = findDevice(ip), count = 0;
    Upload u;
    memset(&u, 0, sizeof u);
    u.cb = callback;
    u.user = callbackUser;
    u.command = command;
    u.info.dwAlarmType = alarmType;
    if (d >= 0) copyField(u.alarmer.sDeviceIP, sizeof u.alarmer.sDeviceIP, devices[d].ip);
    for (int i = 0; d >= 0 && u.cb && i < MAX_ALARMS; i++)
        if (alarms[i].used && logins[alarms[i].user].device == d) count++;
    pthread_mutex_unlock(&lock);
    for (int i = 0; i < count; i++) {
        pthread_t t;
        if (pthread_create(&t, NULL, deliver, &u) != 0) return -1;
        pthread_join(t, NULL);
    }
    return count;
}
