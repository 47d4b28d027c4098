package cn.lorvinix.library.base;

/**
 * A failure carrying the message that is shown to the user.
 */
public class BaseException extends Exception {
    /**
     * Exactly the string passed in, null included, returned by getMsg.
     */
    private final String msg;

    public BaseException(String msg, Throwable cause) {
        super(msg, cause);
        this.msg = msg;
    }

    public BaseException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
