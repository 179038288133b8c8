package com.jetbrains.ls.data;

public class ProductDataProperties {

    private static String sharedState;

    public static final String TRIAL;

    @Deprecated
    public static final String USERS;

    public static final String ASSET_DATA_ID;

    public static final String CURRENT_USERS;

    public static final String UPCOMING_USERS;

    public static final String UPCOMING_USERS_DATE;

    public static final String QODANA_PLAN;

    public static void setSharedState(String sharedState) {
        ProductDataProperties.sharedState = sharedState;
    }

    public static String getSharedState() {
        return sharedState;
    }

    static {
        String[] strs = new String[7];
        int count = 0;
        String string = "";
        int encodedLength = "".length();
        setSharedState(null);
        char segmentLength = '\u0005';
        int position = -1;
        int key = 84;
        boolean secondPart = false;
        // Decodes the length-prefixed, XOR-encoded constant values in two passes
        while (true) {
            position++;
            char[] chars = string.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 72;
                        break;
                    case 1:
                        mask = 46;
                        break;
                    case 2:
                        mask = 120;
                        break;
                    case 3:
                        mask = 51;
                        break;
                    case 4:
                        mask = 120;
                        break;
                    case 5:
                        mask = 86;
                        break;
                    default:
                        mask = 111;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strs[count++] = new String(chars).intern();
            if ((position += segmentLength) < encodedLength) {
                segmentLength = string.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            string = "";
            encodedLength = "".length();
            segmentLength = '\u0011';
            position = -1;
            key = 26;
            secondPart = true;
        }
        TRIAL = strs[0];
        USERS = strs[1];
        ASSET_DATA_ID = strs[2];
        CURRENT_USERS = strs[3];
        UPCOMING_USERS = strs[4];
        UPCOMING_USERS_DATE = strs[5];
        QODANA_PLAN = strs[6];
    }
}
