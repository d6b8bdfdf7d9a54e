// Stand-in: the host platform's log, through SLF4J.
package kd.bos.logging;

import org.slf4j.*;

public class Log {
    private final Logger logger;

    Log(Class<?> type) {
        this.logger = LoggerFactory.getLogger(type);
    }

    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    public void debug(String format, Object... arguments) {
        logger.debug(format, arguments);
    }

    public void info(String format, Object... arguments) {
        logger.info(format, arguments);
    }

    public void warn(String format, Object... arguments) {
        logger.warn(format, arguments);
    }
}
