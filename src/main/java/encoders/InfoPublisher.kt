package encoders

/** Marks the user-agent publisher a heart-beat controller asks its container for (firebase's UserAgentPublisher role). */
interface InfoPublisher
