package a.a.a;

import jxl.write.WriteException;

/** Stand-in for the Excel library's write exception under its obfuscated name; wraps jxl's WriteException. */
public class aw extends WriteException {
    /** A jxl call that may throw its WriteException. */
    public interface Call {
        void run() throws WriteException;
    }

    public aw(WriteException cause) {
        super(cause.getMessage());
        initCause(cause);
    }

    /** Runs the jxl call, throwing its WriteException as this one. */
    public static void wrap(Call call) throws aw {
        try {
            call.run();
        } catch (WriteException e) {
            throw new aw(e);
        }
    }
}
