package com.S.v.S.cache;

/**
 * Visitor that reads several top-level fields in one walk: values() holds, for the first converter
 * and then each further one, the text of the first field it matches (null if none). The walk stops
 * once every converter has its value.
 */
class MultiMapping implements Visitor {
    private final ByteConverter[] converters;
    private final Object[] values;
    private int found;

    MultiMapping(ByteConverter[] moreConverters, ByteConverter firstConverter) {
        converters = new ByteConverter[moreConverters.length + 1];
        converters[0] = firstConverter;
        System.arraycopy(moreConverters, 0, converters, 1, moreConverters.length);
        values = new Object[converters.length];
    }

    Object[] values() {
        return values;
    }

    @Override
    public boolean enterObject(String fieldName) {
        return fieldName == null;
    }

    @Override
    public boolean exitObject(String fieldName) {
        return true;
    }

    @Override
    public boolean enterArray(String fieldName) {
        return false;
    }

    @Override
    public boolean exitArray(String fieldName) {
        return true;
    }

    @Override
    public boolean onValue(String fieldName, String text) {
        if (fieldName == null) {
            return true;
        }
        for (int i = 0; i < converters.length; i++) {
            if (values[i] == null && converters[i].matches0(fieldName)) {
                values[i] = text;
                found++;
            }
        }
        return found < converters.length;
    }
}
