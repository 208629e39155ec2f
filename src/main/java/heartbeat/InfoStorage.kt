package heartbeat

/** Marks the heart-beat consumers a heart-beat controller asks its container for (firebase's HeartBeatConsumer). */
interface InfoStorage
