/*
 * Plain stand-in of the native engine libMain: it plays and renders nothing. It drives the
 * receiver and reads what the stream carries (SDT, EIT, ETSI EN 300 468).
 */
#include <jni.h>
#include <errno.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <unistd.h>

#define GROW(a, n, cap) if((n) == (cap)) (a) = realloc((a), ((cap) = (cap) ? 2 * (cap) : 64) * sizeof *(a))

struct service { int sid; char name[256]; };
struct event { int sid, start, dur; char name[256], text[256]; };
struct map { char name[64]; int mode, freq, bw, channel_id; };

static JavaVM *vm;
static jclass cls_egl, cls_ew, cls_mn, cls_main, cls_rcv, cls_audio;
static jmethodID r_lock, r_unlock, r_lock_channel, r_stat, r_reset, r_add, a_close;
static jobject g_rcv, g_audio, g_renderer;

/* All state below is under mu; cv signals ready and scan progress. */
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cv = PTHREAD_COND_INITIALIZER;
static int ready, playing, play_sid, scanning, sdt_last;
static unsigned char sdt_got[256], eit_seen[65536];
static long long drop_until, rec_start, seek_pos;
static FILE *rec;
static struct service *svc;
static struct event *evs;
static struct map *maps;
static int nsvc, capsvc, nev, capev, nmap, capmap;
static char open_name[4096], language[32];
static int paused, display_mode, audio_mode, subtitle;

static long long now_ms(void)
{
	struct timeval t;
	gettimeofday(&t, NULL);
	return t.tv_sec * 1000LL + t.tv_usec / 1000;
}

static void elog(const char *fmt, ...)
{
	va_list ap;
	va_start(ap, fmt);
	vprintf(fmt, ap);
	va_end(ap);
	printf("\n");
	fflush(stdout);
}

/* For engine threads: a Java exception is printed and cleared. */
static int jclear(JNIEnv *env)
{
	if(!(*env)->ExceptionCheck(env))
		return 0;
	(*env)->ExceptionDescribe(env);
	(*env)->ExceptionClear(env);
	return 1;
}

static jobject jstatic(JNIEnv *env, jclass c, const char *name, const char *sig, ...)
{
	va_list ap;
	jobject r;
	va_start(ap, sig);
	r = (*env)->CallStaticObjectMethodV(env, c, (*env)->GetStaticMethodID(env, c, name, sig), ap);
	va_end(ap);
	return r;
}

/* MPEG-2 CRC32: over a whole section including its CRC the result is 0. */
static unsigned crc32(const unsigned char *p, int n)
{
	unsigned c = 0xFFFFFFFF;
	int k;
	while(n-- > 0)
		for(c ^= (unsigned)*p++ << 24, k = 0; k < 8; k++)
			c = c & 0x80000000 ? c << 1 ^ 0x04C11DB7 : c << 1;
	return c;
}

static int bcd(int b)
{
	return (b >> 4) * 10 + (b & 15);
}

/* DVB string: a first byte below 0x20 selects a table and is skipped (0x10 with two more); the
   rest maps 1:1 to UTF-16. */
static void dvb_text(char *out, const unsigned char *p, int n)
{
	int k = 0, s = n > 0 && p[0] < 0x20 ? (p[0] == 0x10 ? 3 : 1) : 0;
	for(p += s, n -= s; n > 0; n--)
		out[k++] = *p++;
	out[k] = 0;
}

static struct service *service(int sid)
{
	int i;
	for(i = 0; i < nsvc; i++)
		if(svc[i].sid == sid)
			return &svc[i];
	GROW(svc, nsvc, capsvc);
	svc[nsvc].sid = sid;
	svc[nsvc].name[0] = 0;
	return &svc[nsvc++];
}

/* One event per service and start time; a newer section replaces it. */
static struct event *event(int sid, int start)
{
	int i;
	for(i = 0; i < nev; i++)
		if(evs[i].sid == sid && evs[i].start == start)
			return &evs[i];
	GROW(evs, nev, capev);
	evs[nev].sid = sid;
	evs[nev].start = start;
	return &evs[nev++];
}

/* Done when every SDT section came and each of its services has an EIT section. */
static int scan_done(void)
{
	int i;
	if(sdt_last < 0)
		return 0;
	for(i = 0; i <= sdt_last; i++)
		if(!sdt_got[i])
			return 0;
	for(i = 0; i < nsvc; i++)
		if(!eit_seen[svc[i].sid])
			return 0;
	return 1;
}

/* A section that starts and ends in one packet; len is what the packet holds of it. */
static void section(int pid, const unsigned char *s, int len)
{
	int n = 3 + ((s[1] & 0x0F) << 8 | s[2]), i, j, dl, sid;
	const unsigned char *b, *d;
	struct event *e;

	if(n > len || crc32(s, n) != 0)
		return;

	if(pid == 0x11 && s[0] == 0x42 && scanning)
	{
		// service loop after original_network_id; descriptor 0x48 carries the name
		for(i = 11; i + 5 <= n - 4; i += 5 + dl)
		{
			struct service *v = service(s[i] << 8 | s[i + 1]);
			dl = (s[i + 3] & 0x0F) << 8 | s[i + 4];
			for(j = i + 5; j + 2 <= i + 5 + dl; j += 2 + s[j + 1])
				if(s[j] == 0x48)
				{
					d = s + j + 2;
					dvb_text(v->name, d + 3 + d[1], d[2 + d[1]]);
				}
		}
		sdt_got[s[6]] = 1;
		sdt_last = s[7];
	}
	else if(pid == 0x12 && (s[0] == 0x4E || (s[0] >= 0x50 && s[0] <= 0x5F)) && (scanning || playing))
	{
		sid = s[3] << 8 | s[4];
		// events after segment_last_section_number and last_table_id; descriptor 0x4D: name, text
		for(i = 14; i + 12 <= n - 4; i += 12 + dl)
		{
			b = s + i;
			dl = (b[10] & 0x0F) << 8 | b[11];
			e = event(sid, ((b[2] << 8 | b[3]) - 40587) * 86400 + bcd(b[4]) * 3600 + bcd(b[5]) * 60 + bcd(b[6]));
			e->dur = bcd(b[7]) * 3600 + bcd(b[8]) * 60 + bcd(b[9]);
			e->name[0] = e->text[0] = 0;
			for(j = i + 12; j + 2 <= i + 12 + dl; j += 2 + s[j + 1])
				if(s[j] == 0x4D)
				{
					d = s + j + 2;
					dvb_text(e->name, d + 4, d[3]);
					dvb_text(e->text, d + 5 + d[3], d[4 + d[3]]);
				}
		}
		eit_seen[sid] = 1;
	}
}

/* Hands a chunk of whole packets to the scan and the playback; stale chunks are dropped. */
static void feed(const unsigned char *buf, int len)
{
	int i, o;
	const unsigned char *p;

	pthread_mutex_lock(&mu);
	if(now_ms() >= drop_until)
	{
		if(rec)
			fwrite(buf, 1, len, rec);
		for(i = 0; i + 188 <= len; i += 188)
		{
			p = buf + i;
			o = 4 + (p[3] & 0x20 ? 1 + p[4] : 0);
			// PUSI set, payload present, pointer field 0
			if(p[0] == 0x47 && (p[1] & 0x40) && (p[3] & 0x10) && o < 188 && p[o] == 0)
				section((p[1] & 0x1F) << 8 | p[2], p + o + 1, 188 - o - 1);
		}
		if(scanning && scan_done())
			pthread_cond_broadcast(&cv);
	}
	pthread_mutex_unlock(&mu);
}

/* The only caller of the receiver's lock()/unlock(): drains its ring all the time. */
static void *pump(void *arg)
{
	JNIEnv *env;
	unsigned char buf[15040];
	jbyteArray a;
	jsize n;

	(*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&env, NULL);
	for(;;)
	{
		a = (*env)->CallObjectMethod(env, g_rcv, r_lock);
		if(jclear(env) || a == NULL)
		{
			usleep(5000);
			continue;
		}
		n = (*env)->GetArrayLength(env, a);
		if(n > (jsize)sizeof buf)
			n = sizeof buf;
		(*env)->GetByteArrayRegion(env, a, 0, n, (jbyte *)buf);
		(*env)->DeleteLocalRef(env, a);
		(*env)->CallIntMethod(env, g_rcv, r_unlock);
		jclear(env);
		feed(buf, n);
	}
	return NULL;
}

/* The receiver, built on first need (Ew100 first, then Mn88436); starts the pump. */
static jobject receiver(JNIEnv *env)
{
	jobject r;
	pthread_t t;

	pthread_mutex_lock(&mu);
	if(g_rcv == NULL)
	{
		r = jstatic(env, cls_ew, "build", "()Lmelrarix/hyperplayer/Ew100Receiver;");
		if(r == NULL && !(*env)->ExceptionCheck(env))
			r = jstatic(env, cls_mn, "build", "()Lmelrarix/hyperplayer/Mn88436Receiver;");
		if(r != NULL)
		{
			g_rcv = (*env)->NewGlobalRef(env, r);
			cls_rcv = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, r));
			r_lock = (*env)->GetMethodID(env, cls_rcv, "lock", "()[B");
			r_unlock = (*env)->GetMethodID(env, cls_rcv, "unlock", "()I");
			r_lock_channel = (*env)->GetMethodID(env, cls_rcv, "lock_channel", "(IIII)I");
			r_stat = (*env)->GetMethodID(env, cls_rcv, "statistics", "(I)I");
			r_reset = (*env)->GetMethodID(env, cls_rcv, "reset_pid_filter", "()I");
			r_add = (*env)->GetMethodID(env, cls_rcv, "add_pid_filter", "(II)I");
			pthread_create(&t, NULL, pump, NULL);
			pthread_detach(t);
		}
	}
	r = g_rcv;
	pthread_mutex_unlock(&mu);
	return r;
}

static void audio_port(JNIEnv *env)
{
	jobject a;

	pthread_mutex_lock(&mu);
	if(g_audio == NULL)
	{
		a = jstatic(env, cls_egl, "buildAudioPort", "(IIII)Lmelrarix/hyperplayer/AudioPortAndroid;", 2, 48000, 1024, 0);
		if(a != NULL)
		{
			g_audio = (*env)->NewGlobalRef(env, a);
			if(cls_audio == NULL)
			{
				cls_audio = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, a));
				a_close = (*env)->GetMethodID(env, cls_audio, "close", "()I");
			}
		}
	}
	pthread_mutex_unlock(&mu);
}

/* Under mu: playback ends, and the recording with it. */
static void stop_play(void)
{
	playing = 0;
	if(rec)
		fclose(rec);
	rec = NULL;
}

static void mkdirs(const char *path)
{
	char d[4096], *p;
	snprintf(d, sizeof d, "%s", path);
	for(p = strchr(d + 1, '/'); p; p = strchr(p + 1, '/'))
	{
		*p = 0;
		mkdir(d, 0755);
		*p = '/';
	}
}

/* Zero-ended UTF-16 into a, at most its length - 1 chars. */
static void put_text(JNIEnv *env, jshortArray a, const char *s)
{
	jshort u[256];
	int n = (*env)->GetArrayLength(env, a), k;
	for(k = 0; k < n - 1 && k < 255 && s[k]; k++)
		u[k] = (unsigned char)s[k];
	u[k] = 0;
	(*env)->SetShortArrayRegion(env, a, 0, k + 1, u);
}

static jint keep(int *var, int v, const char *what)
{
	pthread_mutex_lock(&mu);
	*var = v;
	pthread_mutex_unlock(&mu);
	elog("%s: %d", what, v);
	return 0;
}

/*
 * EGLActivity's static initializer starts the thread that calls nativeInit, which binds only once
 * this library is registered: EGLActivity and MainActivity are loaded here without being
 * initialized (FindClass would run their initializers).
 */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved)
{
	JNIEnv *env;
	jobject loader;
	jmethodID load;

	vm = jvm;
	(*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6);
	cls_ew = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "melrarix/hyperplayer/Ew100Receiver"));
	cls_mn = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "melrarix/hyperplayer/Mn88436Receiver"));
	loader = (*env)->CallObjectMethod(env, cls_ew, (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Class"),
			"getClassLoader", "()Ljava/lang/ClassLoader;"));
	load = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/ClassLoader"), "loadClass",
			"(Ljava/lang/String;)Ljava/lang/Class;");
	cls_egl = (*env)->NewGlobalRef(env, (*env)->CallObjectMethod(env, loader, load,
			(*env)->NewStringUTF(env, "melrarix.hyperplayer.EGLActivity")));
	cls_main = (*env)->NewGlobalRef(env, (*env)->CallObjectMethod(env, loader, load,
			(*env)->NewStringUTF(env, "melrarix.hyperplayer.MainActivity")));
	return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL Java_melrarix_hyperplayer_Util_log(JNIEnv *env, jclass c, jstring text)
{
	const char *s = (*env)->GetStringUTFChars(env, text, NULL);
	elog("%s", s);
	(*env)->ReleaseStringUTFChars(env, text, s);
}

JNIEXPORT void JNICALL Java_melrarix_hyperplayer_EGLActivity_nativeInit(JNIEnv *env, jclass c)
{
	receiver(env);
	pthread_mutex_lock(&mu);
	ready = 1;
	pthread_cond_broadcast(&cv);
	pthread_mutex_unlock(&mu);
}

JNIEXPORT void JNICALL Java_melrarix_hyperplayer_EGLActivity_nativeQuit(JNIEnv *env, jclass c)
{
	jobject a;

	pthread_mutex_lock(&mu);
	stop_play();
	a = g_audio;
	g_audio = NULL;
	pthread_mutex_unlock(&mu);
	if(a != NULL)
	{
		(*env)->CallIntMethod(env, a, a_close);
		(*env)->DeleteGlobalRef(env, a);
	}
	elog("nativeQuit");
}

JNIEXPORT void JNICALL Java_melrarix_hyperplayer_EGLActivity_nativeEvent(JNIEnv *env, jclass c, jint type, jint x, jint y,
		jint key_code, jobject extra)
{
	jobject r;

	if(type != 6)
	{
		elog("nativeEvent: type %d, x %d, y %d, key %d", type, x, y, key_code);
		return;
	}
	// ACTION_SURFACE_UPDATE: a new renderer replaces the old one
	r = jstatic(env, cls_egl, "buildRenderer", "()Lmelrarix/hyperplayer/EGLRenderer;");
	pthread_mutex_lock(&mu);
	if(g_renderer != NULL)
		(*env)->DeleteGlobalRef(env, g_renderer);
	g_renderer = r != NULL ? (*env)->NewGlobalRef(env, r) : NULL;
	pthread_mutex_unlock(&mu);
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_wait_1ready(JNIEnv *env, jclass c)
{
	pthread_mutex_lock(&mu);
	while(!ready)
		pthread_cond_wait(&cv, &mu);
	pthread_mutex_unlock(&mu);
	return 0;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_map_1dvb(JNIEnv *env, jclass c, jstring name, jint mode, jint freq,
		jint bw, jint sid, jint channel_id)
{
	const char *s = (*env)->GetStringUTFChars(env, name, NULL);
	struct map *m;

	pthread_mutex_lock(&mu);
	if(*s == 0)
		nmap = 0;
	else
	{
		GROW(maps, nmap, capmap);
		m = &maps[nmap++];
		snprintf(m->name, sizeof m->name, "%s", s);
		m->mode = mode;
		m->freq = freq;
		m->bw = bw;
		m->channel_id = channel_id;
		elog("map_dvb: %s, mode %d, %d kHz, bw %d, channel %d", s, mode, freq, bw, channel_id);
	}
	pthread_mutex_unlock(&mu);
	(*env)->ReleaseStringUTFChars(env, name, s);
	return 0;
}

/* Returns the number of services of the SDT, 0 when nothing locks. */
JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_scan_1dvb(JNIEnv *env, jclass c, jint mode, jint freq, jint bw)
{
	jobject rcv;
	struct timespec t;
	long long end;
	int n;

	pthread_mutex_lock(&mu);
	stop_play();
	nsvc = 0;
	pthread_mutex_unlock(&mu);

	if((rcv = receiver(env)) == NULL || (*env)->CallIntMethod(env, rcv, r_lock_channel, mode, freq, bw, 0) != 0
			|| (*env)->ExceptionCheck(env))
		return 0;
	(*env)->CallIntMethod(env, rcv, r_reset);
	if(!(*env)->ExceptionCheck(env))
		(*env)->CallIntMethod(env, rcv, r_add, 0, 0x11);
	if(!(*env)->ExceptionCheck(env))
		(*env)->CallIntMethod(env, rcv, r_add, 1, 0x12);
	if((*env)->ExceptionCheck(env))
		return 0;

	pthread_mutex_lock(&mu);
	// chunks of the previous frequency may still come during the first 50 ms
	drop_until = now_ms() + 50;
	end = drop_until + 2000;
	t.tv_sec = end / 1000;
	t.tv_nsec = end % 1000 * 1000000;
	memset(sdt_got, 0, sizeof sdt_got);
	memset(eit_seen, 0, sizeof eit_seen);
	sdt_last = -1;
	scanning = 1;
	while(!scan_done() && pthread_cond_timedwait(&cv, &mu, &t) != ETIMEDOUT)
		;
	scanning = 0;
	n = nsvc;
	pthread_mutex_unlock(&mu);
	elog("scan_dvb: %d kHz, %d services", freq, n);
	return n;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_channel_1info(JNIEnv *env, jclass c, jint j, jshortArray name)
{
	char s[256];
	int sid = -1;

	pthread_mutex_lock(&mu);
	if(j >= 0 && j < nsvc)
	{
		sid = svc[j].sid;
		strcpy(s, svc[j].name);
	}
	pthread_mutex_unlock(&mu);
	if(sid >= 0)
		put_text(env, name, s);
	return sid;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_tune_1dvb(JNIEnv *env, jclass c, jint mode, jint freq, jint bw,
		jint dummy, jint sid)
{
	jobject rcv;
	char text[64];
	int r;

	pthread_mutex_lock(&mu);
	stop_play();
	pthread_mutex_unlock(&mu);

	rcv = receiver(env);
	r = rcv != NULL ? (*env)->CallIntMethod(env, rcv, r_lock_channel, mode, freq, bw, 0) : -1;
	if((*env)->ExceptionCheck(env))
		return -1;
	if(r != 0)
	{
		snprintf(text, sizeof text, "No signal at %d kHz", freq);
		(*env)->CallStaticVoidMethod(env, cls_main, (*env)->GetStaticMethodID(env, cls_main, "alert", "(Ljava/lang/String;)V"),
				(*env)->NewStringUTF(env, text));
		return -1;
	}

	pthread_mutex_lock(&mu);
	drop_until = now_ms() + 50;
	playing = 1;
	play_sid = sid;
	pthread_mutex_unlock(&mu);
	elog("tune_dvb: %d kHz, service %d", freq, sid);
	audio_port(env);
	return 0;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_signal_1quality(JNIEnv *env, jclass c)
{
	int p;

	pthread_mutex_lock(&mu);
	p = playing;
	pthread_mutex_unlock(&mu);
	return p ? (*env)->CallIntMethod(env, g_rcv, r_stat, 0) : -1;
}

/* "/": start time while recording, else 0; "": stop; a file name: start. */
JNIEXPORT jlong JNICALL Java_melrarix_hyperplayer_Native_record(JNIEnv *env, jclass c, jstring name)
{
	const char *s = (*env)->GetStringUTFChars(env, name, NULL);
	long long r = 0;

	pthread_mutex_lock(&mu);
	if(strcmp(s, "/") == 0)
		r = rec ? rec_start : 0;
	else
	{
		if(rec)
			fclose(rec);
		rec = NULL;
		if(*s && playing)
		{
			mkdirs(s);
			if((rec = fopen(s, "wb")) != NULL)
				r = rec_start = now_ms();
			elog(rec ? "record: %s" : "record: can't open %s", s);
		}
	}
	pthread_mutex_unlock(&mu);
	(*env)->ReleaseStringUTFChars(env, name, s);
	return r;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_epg_1info(JNIEnv *env, jclass c, jint sid, jint time, jobject info,
		jshortArray name, jshortArray descr)
{
	struct event e;
	jclass k;
	int i, found = 0;

	pthread_mutex_lock(&mu);
	for(i = 0; i < nev && !found; i++)
		if(evs[i].sid == sid && evs[i].start <= time && time < evs[i].start + evs[i].dur)
		{
			e = evs[i];
			found = 1;
		}
	pthread_mutex_unlock(&mu);
	if(!found)
		return -1;

	k = (*env)->GetObjectClass(env, info);
	(*env)->SetIntField(env, info, (*env)->GetFieldID(env, k, "channel_id", "I"), e.sid);
	(*env)->SetIntField(env, info, (*env)->GetFieldID(env, k, "time", "I"), e.start);
	(*env)->SetIntField(env, info, (*env)->GetFieldID(env, k, "duration", "I"), e.dur);
	put_text(env, name, e.name);
	put_text(env, descr, e.text);
	return 0;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_open_1file(JNIEnv *env, jclass c, jstring name)
{
	const char *s = (*env)->GetStringUTFChars(env, name, NULL);
	FILE *f = fopen(s, "rb");

	if(f != NULL)
	{
		fclose(f);
		pthread_mutex_lock(&mu);
		snprintf(open_name, sizeof open_name, "%s", s);
		pthread_mutex_unlock(&mu);
	}
	elog(f ? "open_file: %s" : "open_file: can't open %s", s);
	(*env)->ReleaseStringUTFChars(env, name, s);
	if(f == NULL)
		return -1;
	audio_port(env);
	return 0;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_close_1file(JNIEnv *env, jclass c)
{
	pthread_mutex_lock(&mu);
	open_name[0] = 0;
	pthread_mutex_unlock(&mu);
	elog("close_file");
	return 0;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_play_1pause(JNIEnv *env, jclass c, jint pause)
{
	return keep(&paused, pause, "play_pause");
}

/* The position asked while a file is open, else -1. */
JNIEXPORT jlong JNICALL Java_melrarix_hyperplayer_Native_seek(JNIEnv *env, jclass c, jlong pos)
{
	long long r = -1;

	pthread_mutex_lock(&mu);
	if(open_name[0])
		r = seek_pos = pos;
	pthread_mutex_unlock(&mu);
	elog("seek: %lld", (long long)pos);
	return r;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_snapshot(JNIEnv *env, jclass c, jstring name)
{
	return -1;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_set_1language(JNIEnv *env, jclass c, jstring lang)
{
	const char *s = (*env)->GetStringUTFChars(env, lang, NULL);

	pthread_mutex_lock(&mu);
	snprintf(language, sizeof language, "%s", s);
	pthread_mutex_unlock(&mu);
	elog("set_language: %s", s);
	(*env)->ReleaseStringUTFChars(env, lang, s);
	return 0;
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_set_1display_1mode(JNIEnv *env, jclass c, jint mode)
{
	return keep(&display_mode, mode, "set_display_mode");
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_set_1audio_1mode(JNIEnv *env, jclass c, jint mode)
{
	return keep(&audio_mode, mode, "set_audio_mode");
}

JNIEXPORT jint JNICALL Java_melrarix_hyperplayer_Native_set_1subtitle_1enable(JNIEnv *env, jclass c, jboolean enable)
{
	return keep(&subtitle, enable, "set_subtitle_enable");
}
