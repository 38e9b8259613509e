/*
 * Holds API error codes, each pairing a numeric code with a message template and a type flag (0
 * predefined, 1 user-defined), as shared constants or as instances callers create. Messages may
 * hold `${...}` placeholders. Some methods fill the placeholders on the receiver itself or on a
 * read-only copy of its text. Others return a new instance with the same code and type, so the
 * shared constant keeps its template. Every placeholder lookup uses the regex `\$\{[^\}]*\}`, so
 * each rep is a regex replacement string where `$` and `\` have replacement meaning.
 */
package com.drarator.enos.api.common.constant.response.error.constant;

public class EnosErrorCode {

    /**
     * These are not compile-time constants, so static initialisers run in textual order: they must
     * stay above the constants that read them, or those constructors would see the default 0 and
     * USERDEFINED codes would be typed as predefined.
     */
    public static int PREDEFINED = 0;
    public static int USERDEFINED = 1;

    public static final EnosErrorCode SUCCESS = new EnosErrorCode(0, "OK", PREDEFINED);
    public static final EnosErrorCode BATCH_PARTIAL_CONTENT_SUCCESS = new EnosErrorCode(206, "Partial Content Success", PREDEFINED);
    public static final EnosErrorCode INVALID_ARGUMENT = new EnosErrorCode(400, "Invalid Argument ${param}", PREDEFINED);
    public static final EnosErrorCode UNAUTHENTICATED = new EnosErrorCode(401, "Unauthenticated", PREDEFINED);
    public static final EnosErrorCode PERMISSION_DENIED = new EnosErrorCode(403, "Permission Denied", PREDEFINED);
    public static final EnosErrorCode NOT_FOUND = new EnosErrorCode(404, "Not Found", PREDEFINED);
    public static final EnosErrorCode METHOD_NOT_ALLOWED = new EnosErrorCode(405, "Method Not Allowed", PREDEFINED);
    public static final EnosErrorCode ALREADY_EXISTS = new EnosErrorCode(409, "Already Exists", PREDEFINED);
    public static final EnosErrorCode REQUEST_BODY_TOO_LARGE = new EnosErrorCode(413, "Request Body Too Large", PREDEFINED);
    public static final EnosErrorCode PARAMETER_OUT_OF_RANGE = new EnosErrorCode(415, "Parameter Out Of Range", PREDEFINED);
    public static final EnosErrorCode RESOURCE_EXHAUSTED = new EnosErrorCode(429, "Resource Exhausted", PREDEFINED);
    public static final EnosErrorCode RESULT_SIZE_TOO_LARGE = new EnosErrorCode(430, "Result size too large", PREDEFINED);
    public static final EnosErrorCode NOT_PASSABLE_RBAC_POLICY = new EnosErrorCode(450, "Need Passable Rbac Policy", PREDEFINED);
    public static final EnosErrorCode APP_TIMESTAMP_FAIL = new EnosErrorCode(497, "App Timestamp Checked Fail", PREDEFINED);
    /**
     * Shares 497 with APP_TIMESTAMP_FAIL, just as the two 498 entries share a code, so only the
     * message or the reference tells these apart.
     */
    public static final EnosErrorCode APP_SIGN_FAIL = new EnosErrorCode(497, "App Signature Checked Fail", PREDEFINED);
    public static final EnosErrorCode APP_RESOURCE_FAIL = new EnosErrorCode(498, "App Resource Permission Denied", PREDEFINED);
    public static final EnosErrorCode APP_API_FAIL = new EnosErrorCode(498, "App Api Permission Denied", PREDEFINED);
    public static final EnosErrorCode CLIENT_ERROR = new EnosErrorCode(499, "Client Error", PREDEFINED);

    public static final EnosErrorCode INTERNAL_SERVER_ERROR = new EnosErrorCode(500, "Internal Server Error", PREDEFINED);
    public static final EnosErrorCode NOT_IMPLEMENTED = new EnosErrorCode(501, "Not Implemented", PREDEFINED);
    public static final EnosErrorCode SERVICE_UNAVAILABLE = new EnosErrorCode(503, "Service Unavailable", PREDEFINED);
    public static final EnosErrorCode SERVICE_TIMEOUT = new EnosErrorCode(504, "Service Timeout", PREDEFINED);

    public static final EnosErrorCode UNSUPPORTED_OPERATION = new EnosErrorCode(601, "Unsupported Operation for Particular Resource", PREDEFINED);

    public static int MAX_CODE_FOR_PREDEFINED = 599;

    public static final EnosErrorCode DATA_SERVICE_ERROR = new EnosErrorCode(701, "data service ERROR.", USERDEFINED);
    public static final EnosErrorCode DATA_SERVICE_EXEC_ERROR = new EnosErrorCode(702, "An error occurred when execute query in data service.", USERDEFINED);


    /**
     * error code
     */
    private int code;

    /**
     * corresponding msg of error code.
     */
    private String msg;

    /**
     * type of errCode, system-predefined or user-defined.
     */
    private int type;

    /**
     * @param code error code
     * @param msg  corresponding message
     * @param type type of the EnosErrorCode
     */
    private EnosErrorCode(int code, String msg, int type) {
        this.code = code;
        this.msg = msg;
        this.type = type;
    }

    /**
     * constructor for error code customization
     *
     * @param code code
     * @param msg  message
     */
    public EnosErrorCode(int code, String msg) {
        // Every code built outside this class is typed user-defined, because the typed constructor
        // is private.
        this(code, msg, USERDEFINED);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg(String... reps) {
        // Works on a local copy, so the stored template is left as it is, and a null template
        // yields an empty string.
        String msg = this.msg;
        if (msg == null) msg = "";
        // replaceAll puts the first rep into every placeholder, so later reps only matter if an
        // earlier rep added a new `${...}`; for "Invalid Argument ${param}" and reps ("id", "x")
        // the result is "Invalid Argument id".
        for (String rep : reps) {
            msg = msg.replaceAll("\\$\\{[^\\}]*\\}", rep);
        }
        // Unfilled placeholders lose only their braces: with no reps, INVALID_ARGUMENT gives
        // "Invalid Argument param".
        return msg.replaceAll("\\$\\{([^\\}]*)\\}", "$1");
    }

    /**
     * Changes this instance in place; a null or empty msg means the current message is reused, and
     * unlike getMsg unfilled placeholders keep their `${}` wrapper.
     */
    public void setMsg(String msg, String... reps) {
        if (msg == null || msg.equals("")) {
            msg = this.msg;
        }
        for (String rep : reps) {
            msg = msg.replaceAll("\\$\\{[^\\}]*\\}", rep);
        }
        this.msg = msg;
    }

    public EnosErrorCode replaceMsg(String msg, String... reps) {
        // The copy keeps code and type, so the receiver stays unchanged.
        EnosErrorCode newCode = new EnosErrorCode(this.code, this.msg, this.type);
        if (msg == null || msg.equals("")) {
            msg = newCode.msg;
        }

        // replaceFirst fills placeholders left to right, one rep each: "${a} and ${b}" with reps
        // ("x", "y") becomes "x and y"; extra reps are ignored and unmatched placeholders stay
        // literal.
        for (String rep : reps) {
            msg = msg.replaceFirst("\\$\\{[^\\}]*\\}", rep);
        }
        newCode.msg = msg;
        return newCode;
    }

    public EnosErrorCode addMsg(String msg, String... reps) {
        EnosErrorCode newCode = new EnosErrorCode(this.code, this.msg, this.type);
        if (msg == null || msg.equals("")) {
            msg = newCode.msg;
        } else {
            // The caller's text is joined after a colon before substitution, so its placeholders
            // are filled after the base ones: INVALID_ARGUMENT.addMsg("too long", "name") gives
            // "Invalid Argument name:too long".
            msg = newCode.msg + ":" + msg;
        }

        for (String rep : reps) {
            msg = msg.replaceFirst("\\$\\{[^\\}]*\\}", rep);
        }
        newCode.msg = msg;
        return newCode;
    }

    public EnosErrorCode paramMissing(String paramName){
        // The parameter name fills every placeholder and is appended again:
        // INVALID_ARGUMENT.paramMissing("id") gives "Invalid Argument id:id is missing".
        String newMsg = this.msg.replaceAll("\\$\\{[^\\}]*\\}", paramName) + ":" + paramName + " is missing";
        return new EnosErrorCode(this.code,newMsg,this.type);
    }

    /**
     * return a custom {@link EnosErrorCode} with customized msg based on current Enos Error Code.
     * Msg can be used for embedding error message from upstream service.
     * @param customMsg custom msg.
     * @return custom {@link EnosErrorCode}
     */
    public EnosErrorCode customMsg(String customMsg){
        // Replaces the whole message verbatim, with no placeholder handling, while keeping code
        // and type.
        return new EnosErrorCode(code,customMsg,type);
    }

}
