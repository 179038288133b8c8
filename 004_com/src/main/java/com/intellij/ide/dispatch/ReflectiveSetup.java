/*
 * Builds a remote view from a list of descriptors. The constructor checks the list, groups its
 * entries into the handlers map, picks out the Owner entry, attaches to the session context, and
 * registers listeners that carry events, updates and notifications between this view and the
 * descriptors. Almost every call goes through ReflectionBridge, which yields a Field or Method
 * from a numeric id and a seed. Each invocation unwraps InvocationTargetException so the callee's
 * own exception propagates, and rethrow passes any throwable on unchecked. Seeds are derived by
 * XOR with constants, and some are split into a long and a char that the callee joins back
 * together. Error texts come from a string table that stringId decodes lazily.
 */
package com.intellij.ide.dispatch;

import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.consent.dialogs.ConsentCard;
import com.intellij.ide.client.events.ItemEvent;
import com.intellij.ide.client.session.ActionContext;
import com.intellij.ide.client.session.Key2;
import com.intellij.ide.client.session.ListRenderer;
import com.intellij.ide.client.session.SessionUpdate;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as a RemoteViewBase and, through Refreshable, answers refresh2. Its own constructor makes
 * reflective calls on it, and it receives the calls made by the consumers it registers.
 */
public class ReflectiveSetup
  extends RemoteViewBase
  implements Refreshable
{
    /**
     * Set once in the constructor from a lookup over the descriptors by Owner.class. Construction
     * throws an IllegalStateException built around the session key if the method given the factory
     * Supplier calls it.
     */
    private final Owner owner;
    /**
     * Map returned in the constructor by the call that takes the descriptors and groupSeed, the
     * parameter shape of groupByType. It is assigned before attach runs.
     */
    private final Map<Key2, Descriptor> handlers;
    private boolean initialized;
    /**
     * Masked entries cut from the blobs by the static initializer. The table has a fixed 21 slots
     * and stringId indexes into it.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache parallel to encodedStrings. A slot stays null until stringId first
     * decodes that entry, and then holds the interned result.
     */
    private static final String[] decodedStrings;

    // Unmasks the string table: each blob is read in length-prefixed chunks,
    // every character masked with the blob key and a seven-step pattern.
    static
    {
        // Twenty-one slots. count is the next free slot and grows by one for each chunk, across
        // both blobs.
        String[] strings = new String[21];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        // The first chunk's length is set here. Each later length is read from the blob itself,
        // from the char just before that chunk.
        char chunkLength = '\u0012';
        // Starts at -1 because the loop increments before slicing, so the first chunk begins at 0.
        // On later passes the same increment steps over the length char.
        int position = -1;
        int key = 17;
        boolean lastBlob = false;
        while (true)
        {
            position++;
            char[] chars = blob.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do
            {
                int step;
                // The mask for each char is the blob key XOR a step that cycles with period seven,
                // so index 7 reuses the step of index 0. With key 17 and step 31 the mask is 14.
                switch (index % 7)
                {
                    case 0: step = 31; break;
                    case 1: step = 25; break;
                    case 2: step = 92; break;
                    case 3: step = 9; break;
                    case 4: step = 43; break;
                    case 5: step = 81; break;
                    default: step = 92; break;
                }
                chars[index] = (char)(chars[index] ^ (key ^ step));
                index++;
            }
            while (index < chars.length);
            // Interning makes equal decoded texts share one String instance.
            strings[count++] = new String(chars).intern();
            // Advances past the chunk just read. If position is still inside the blob, the char
            // found there is the next chunk's length. Example: a first chunk of 18 chars covers
            // positions 0 to 17, position becomes 18, the char at 18 gives the next length, and
            // the increment at the top of the loop makes that chunk start at 19.
            if ((position += chunkLength) < blobLength)
            {
                chunkLength = blob.charAt(position);
                continue;
            }
            // The second blob runs through the same loop. Once it is exhausted as well, the table
            // is complete and the loop ends.
            if (lastBlob)
            {
                break;
            }
            // Switches to the second blob. It uses a first chunk length of 10 and key 109, and
            // position is reset to -1 so slicing restarts at 0.
            blob = "";
            blobLength = ""
                    .length();
            chunkLength = '\n';
            position = -1;
            key = 109;
            lastBlob = true;
        }
        encodedStrings = strings;
        // Same length as the encoded table, so stringId can use one index for both arrays.
        decodedStrings = new String[21];
    }

    /**
     * The order of steps matters. The list is checked before it is grouped, owner and handlers are
     * both assigned before attach runs, and the event and update listeners are registered only
     * after attach.
     */
    public ReflectiveSetup(@NotNull long seed, @NotNull SessionKey sessionKey, @NotNull ActionContext context, @NotNull List descriptors) throws IllegalAccessException
    {
        // The renderer for the base class is read from a static field, hence get(null). The base
        // class receives its own seed variant.
        super(sessionKey, seed ^ 0x21164ab6a1cfL, context, (ListRenderer)ReflectionBridge.field(7901405083637440493L, seed).get(null));
        // Each callee gets its own seed, formed by XOR of the constructor seed with a fixed
        // constant.
        long checkSeed = seed ^ 0x2b0523bd8efL;
        long groupSeed = seed ^ 0x573c90f76de4L;
        long findSeed = seed ^ 0x682604d126e2L;
        long attachKey = seed ^ 0x6e2259850a65L;
        // Splits attachKey into its upper 48 bits and its lower 16 bits so it can travel as a long
        // plus a char, and attach joins them back. Example: 0x123456789 gives seed 0x12345 and
        // mask 0x6789, and 0x12345 << 16 | 0x6789 restores 0x123456789.
        long attachSeed = attachKey >>> 16;
        int attachMask = (int)(attachKey << 48 >>> 48);
        // listenerSeed and eventSeed come from the same constant, so they are equal. Both are
        // passed to registration calls.
        long listenerSeed = seed ^ 0x1cf5cecf4f1fL;
        long eventSeed = seed ^ 0x1cf5cecf4f1fL;
        // The flags array returned by Callback steers several branches below, including how far
        // the descriptor loop runs.
        int[] flags = Callback.flags();
        try
        {
            // Sets a boolean field of this to false through reflection before any other step runs.
            ReflectionBridge.field(7903000280938646289L, seed).setBoolean(this, false);
            // Passes the descriptors and checkSeed, the parameter shape of checkEntries. Any
            // exception from the callee surfaces unwrapped and stops construction before anything
            // is grouped.
            Object[] args = ReflectionBridge.args(descriptors, checkSeed);
            Method method = ReflectionBridge.method(7903240716729091777L, seed);
            try
            {
                method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                // Unwraps the reflective wrapper so callers see the callee's own exception instead
                // of InvocationTargetException. The same pattern follows every reflective
                // invocation in this class.
                throw e.getTargetException();
            }

            // The descriptors plus groupSeed match groupByType's parameters, and the Map returned
            // becomes handlers.
            args = ReflectionBridge.args(descriptors, groupSeed);
            method = ReflectionBridge.method(7903134228281936047L, seed);
            Map map;
            try
            {
                map = (Map)method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            handlers = map;

            // Looks up by Owner.class with findSeed, the parameter shape of findFirst. Another
            // reflective method is then called on the result, with a Supplier of the exception to
            // use.
            args = ReflectionBridge.args(descriptors, Owner.class, findSeed);
            method = ReflectionBridge.method(7902816341331056051L, seed);
            Object found;
            try
            {
                found = method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            // The exception and its decoded message are built only when the receiving method calls
            // this Supplier. The text places the session key between two table entries.
            args = ReflectionBridge.args((Supplier<IllegalStateException>)() -> {
                // The lambda uses its own constant seed, truncated to its low 32 bits for
                // stringId, rather than the constructor's seed.
                long messageSeed = 101028101145349L;
                String keyText = String.valueOf(sessionKey);
                return new IllegalStateException(stringId(-1880461290 - -(char)-18801, -1880461290 - -(char)-22444, (int)messageSeed)
                        + keyText + stringId(-1880461290 - -(char)-18799, 1880461290 - (char)-9866, (int)messageSeed));
            });
            method = ReflectionBridge.method(7902729571596500148L, seed);
            Object ownerEntry;
            try
            {
                ownerEntry = method.invoke(found, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // The cast throws ClassCastException if the returned object is not an Owner.
            owner = (Owner)ownerEntry;

            // Passes the session key, the split seed and the context to a method with attach's
            // parameter shape. The char carries the low 16 bits of attachKey.
            args = ReflectionBridge.args(sessionKey, attachSeed, context, (char)attachMask);
            method = ReflectionBridge.method(7902956798599135107L, seed);
            try
            {
                method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            // Registers, with a static field value and listenerSeed, a consumer of added
            // descriptors. Each descriptor it receives is passed, with a split constant seed, to a
            // method of this shaped like attachItem.
            args = ReflectionBridge.args(ReflectionBridge.field(7902852012060549317L, seed).get(null), (Consumer<Descriptor>)added -> {
                try
                {
                    // The seed inside the lambda is fixed, so it does not depend on the
                    // constructor's seed. The key is split into a long and a char the same way as
                    // attachKey.
                    long lambdaSeed = 19479930258869L;
                    long lambdaKey = lambdaSeed ^ 0x75c50e9e58L;
                    Object[] lambdaArgs = ReflectionBridge.args(lambdaKey >>> 16, added, (char)(int)(lambdaKey << 48 >>> 48));
                    Method lambdaMethod = ReflectionBridge.method(-4091602093635913040L, lambdaSeed);
                    try
                    {
                        lambdaMethod.invoke(this, lambdaArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                catch (Throwable t)
                {
                    // Consumer.accept cannot declare checked exceptions, so failures leave through
                    // rethrow with their type unchanged.
                    throw rethrow(t);
                }
            }, listenerSeed);
            method = ReflectionBridge.method(7974414141163307566L, seed);
            try
            {
                method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            // Walks the descriptors with an iterator that is obtained and driven reflectively,
            // registering one ItemEvent consumer per entry.
            args = ReflectionBridge.noArgs();
            method = ReflectionBridge.method(7963761405737167722L, seed);
            Iterator iterator;
            try
            {
                iterator = (Iterator)method.invoke(descriptors, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            while (true)
            {
                args = ReflectionBridge.noArgs();
                method = ReflectionBridge.method(7962778948248842605L, seed);
                boolean hasNext;
                try
                {
                    hasNext = (Boolean)method.invoke(iterator, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                if (!hasNext)
                {
                    break;
                }
                args = ReflectionBridge.noArgs();
                method = ReflectionBridge.method(7962686644398540969L, seed);
                Object next;
                try
                {
                    next = method.invoke(iterator, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                Descriptor entry = (Descriptor)next;
                // Each entry gets a consumer that forwards its ItemEvent to a method of this,
                // together with a static field value and a derived seed.
                args = ReflectionBridge.args(ReflectionBridge.field(7893321662313728318L, seed).get(null), (Consumer<ItemEvent>)event -> {
                    try
                    {
                        long lambdaSeed = 105800149569663L;
                        Object[] lambdaArgs = ReflectionBridge.args(ReflectionBridge.field(1307896317965661842L, lambdaSeed).get(null), event, lambdaSeed ^ 0x5eebfca8bb87L);
                        Method lambdaMethod = ReflectionBridge.method(1234596539361026874L, lambdaSeed);
                        try
                        {
                            lambdaMethod.invoke(this, lambdaArgs);
                        }
                        catch (InvocationTargetException e)
                        {
                            throw e.getTargetException();
                        }
                    }
                    catch (Throwable t)
                    {
                        throw rethrow(t);
                    }
                }, eventSeed);
                method = ReflectionBridge.method(7892818370140660299L, seed);
                try
                {
                    method.invoke(entry, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                // Loop exit rules. With flags null, the loop runs until hasNext is false. With
                // flags set, it stops after the first entry, and if seed is also positive the
                // constructor returns at once, skipping the SessionUpdate registration below.
                if (seed > 0L && flags != null)
                {
                    return;
                }
                if (flags == null)
                {
                    continue;
                }
                break;
            }

            // Registers a consumer of SessionUpdate, using the same method id and listenerSeed as
            // the earlier listener. It forwards each update to every descriptor in list order,
            // along with a static field value and a seed.
            args = ReflectionBridge.args(ReflectionBridge.field(7892871732109791668L, seed).get(null), (Consumer<SessionUpdate>)update -> descriptors.forEach((Consumer<Descriptor>)child -> {
                try
                {
                    long lambdaSeed = 62966734300169L;
                    Object[] lambdaArgs = ReflectionBridge.args(ReflectionBridge.field(-6461708314553574802L, lambdaSeed).get(null), update, lambdaSeed ^ 0x796ed290ff1L);
                    Method lambdaMethod = ReflectionBridge.method(-6461507452194492158L, lambdaSeed);
                    try
                    {
                        lambdaMethod.invoke(child, lambdaArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                catch (Throwable t)
                {
                    throw rethrow(t);
                }
            }), listenerSeed);
            method = ReflectionBridge.method(7974414141163307566L, seed);
            try
            {
                method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable t)
        {
            // Any failure, checked or not, leaves the constructor as the original throwable.
            throw rethrow(t);
        }
    }

    /**
     * Validates the descriptor list before it is grouped. Each failed check throws an
     * IllegalStateException whose text is two table entries placed around the session key.
     */
    private void checkEntries(@NotNull List descriptors, long seed)
    {
        try
        {
            long keySeed = seed ^ 0x76167d041ed8L;
            int[] flags = Callback.flags();
            Object[] args;
            Method method;
            // keySource starts as the list and is replaced by the reflective lookup only when
            // flags is null. The SessionKey it yields is used only in the error messages.
            Object keySource = descriptors;
            if (flags == null)
            {
                args = ReflectionBridge.args(ReflectionBridge.field(-5381327818966732576L, seed).get(null), keySeed);
                method = ReflectionBridge.method(-5278582406060717094L, seed);
                try
                {
                    keySource = method.invoke(this, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
            }
            SessionKey key = (SessionKey)keySource;

            // A no-argument boolean query on the list drives the first check: with flags null and
            // a non-negative seed, a true result throws.
            args = ReflectionBridge.noArgs();
            method = ReflectionBridge.method(-5301038658652144687L, seed);
            boolean found;
            try
            {
                found = (Boolean)method.invoke(descriptors, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // Example with flags null and a positive seed. The first check throws when the query
            // above is true. found then becomes whether any entry is an Owner, and the second
            // check throws if none is. found next becomes whether any entry is a Container, and
            // the final check throws if none is. A list holding an Owner but no Container
            // therefore fails at the last step.
            if (seed >= 0L && flags == null)
            {
                if (found)
                {
                    throw new IllegalStateException(stringId(-1763153640 - 5760, -1763153640 - 11047, (int)seed) + String.valueOf(key) + stringId(-1763153640 - 5759, 1763153640 + 7092, (int)seed));
                }
                found = ContainerUtil.exists(descriptors, entry -> entry instanceof Owner);
            }
            if (seed != 0L && flags == null)
            {
                if (!found)
                {
                    throw new IllegalStateException(stringId(-1763153640 - 5758, 1763153640 + 9644, (int)seed) + String.valueOf(key) + stringId(-1763153640 - 5757, 1763153640 + 193, (int)seed));
                }
                found = ContainerUtil.exists(descriptors, entry -> entry instanceof Container);
            }
            // This last check runs for any flags and seed, on whatever value found holds at this
            // point.
            if (!found)
            {
                throw new IllegalStateException(stringId(-1763153640 - 5756, -1763153640 - -827, (int)seed) + String.valueOf(key) + stringId(-1763153640 - 5755, 1763153640 + 16694, (int)seed));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Wires this view into its session. It may install a resolver, then registers handler keys,
     * and when the given key is the context's active one it links each item for notification
     * forwarding in both directions. seed and mask together carry one long: seed holds its upper
     * bits and mask the low 16.
     */
    private void attach(@NotNull SessionKey sessionKey, @NotNull long seed, @NotNull ActionContext context, char mask)
    {
        try
        {
            // Rebuilds the full seed. Widening mask and the shift pair keep only its 16 bits,
            // which a char already has, so the result is seed << 16 plus mask.
            long fullSeed = seed << 16 | (long)mask << 48 >>> 48;
            long bindSeed = fullSeed ^ 0x215e7a21ab8dL;
            long registerSeed = fullSeed ^ 0x12371a54ce4eL;
            long keySeed = fullSeed ^ 0x508343199e23L;
            long nameSeed = fullSeed ^ 0x64a19e2848adL;
            long notifySeed = fullSeed ^ 0x7a90c8a8a77dL;
            // Split again into a long and a char for the item collection call, the same way the
            // caller split attachKey.
            long itemsKey = fullSeed ^ 0x3de54843f0d6L;
            long itemsSeed = itemsKey >>> 16;
            int itemsMask = (int)(itemsKey << 48 >>> 48);
            // listenerSeed and forwardSeed come from one constant and are equal.
            long listenerSeed = fullSeed ^ 0x72d7974a457aL;
            long forwardSeed = fullSeed ^ 0x72d7974a457aL;
            int[] flags = Callback.flags();
            Object[] args;
            Method method;
            // The resolver is installed only for a positive seed. It is registered together with
            // three static field values and bindSeed.
            if (seed > 0L)
            {
                args = ReflectionBridge.args(bindSeed,
                        ReflectionBridge.field(7478785917618793120L, fullSeed).get(null),
                        ReflectionBridge.field(7481090524973760477L, fullSeed).get(null),
                        ReflectionBridge.field(7437306774972842087L, fullSeed).get(null),
                        (BiFunction<Node, Key2, Descriptor>)(node, handlerKey) -> {
                            try
                            {
                                long resolveSeed = 105577685202830L;
                                long valueSeed = resolveSeed ^ 0x5487178c4c0aL;
                                int[] resolveFlags = Callback.flags();
                                Object[] resolveArgs = ReflectionBridge.args(valueSeed);
                                Method resolveMethod = ReflectionBridge.method(3884951467397666994L, resolveSeed);
                                Object value;
                                try
                                {
                                    value = resolveMethod.invoke(node, resolveArgs);
                                }
                                catch (InvocationTargetException e)
                                {
                                    throw e.getTargetException();
                                }
                                // With flags set, the node's own value is returned as the
                                // descriptor, skipping the owner and table lookups.
                                if (resolveFlags == null)
                                {
                                    if (value != null)
                                    {
                                        return (Owner)ReflectionBridge.field(3823496778783445869L, resolveSeed).get(this);
                                    }
                                    Object handlerTable = ReflectionBridge.field(3823374904145961779L, resolveSeed).get(this);
                                    resolveArgs = ReflectionBridge.args(handlerKey);
                                    resolveMethod = ReflectionBridge.method(3902805686472495704L, resolveSeed);
                                    try
                                    {
                                        value = resolveMethod.invoke(handlerTable, resolveArgs);
                                    }
                                    catch (InvocationTargetException e)
                                    {
                                        throw e.getTargetException();
                                    }
                                }
                                return (Descriptor)value;
                            }
                            catch (Throwable t)
                            {
                                throw rethrow(t);
                            }
                        });
                method = ReflectionBridge.method(7437150081697445149L, fullSeed);
                try
                {
                    method.invoke(this, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
            }

            // The key set of the handler map held by this is copied into a new ArrayList, so the
            // list passed on does not change if the map changes later. The registration method
            // then runs twice with registerSeed; the second call gets two static field values.
            Object registry = ReflectionBridge.field(7437391613933592980L, fullSeed).get(null);
            Object handlerMap = ReflectionBridge.field(7437439521912140043L, fullSeed).get(this);
            args = ReflectionBridge.noArgs();
            method = ReflectionBridge.method(7228993482792189653L, fullSeed);
            Set keys;
            try
            {
                keys = (Set)method.invoke(handlerMap, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(registry, new ArrayList(keys), registerSeed);
            method = ReflectionBridge.method(7272020226759595763L, fullSeed);
            try
            {
                method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(ReflectionBridge.field(7437306774972842087L, fullSeed).get(null), ReflectionBridge.field(7265026768991009154L, fullSeed).get(null), registerSeed);
            method = ReflectionBridge.method(7272020226759595763L, fullSeed);
            try
            {
                method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            // The context reports its active session key. The rest runs only when that is the same
            // SessionKey object as the one given, compared by reference rather than by equals.
            args = ReflectionBridge.args(keySeed);
            method = ReflectionBridge.method(7492607903813793524L, fullSeed);
            SessionKey activeKey;
            try
            {
                activeKey = (SessionKey)method.invoke(context, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            if (sessionKey == activeKey)
            {
                args = ReflectionBridge.args(nameSeed);
                method = ReflectionBridge.method(7491939801008434298L, fullSeed);
                String name;
                try
                {
                    name = (String)method.invoke(context, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                // items starts as the name and is replaced by a collected list when mask is
                // non-zero. When the name is non-null, a notification carrying it and an empty
                // Option array is sent first.
                Object items = name;
                if (mask > '\0')
                {
                    if (items != null)
                    {
                        args = ReflectionBridge.args(ReflectionBridge.field(7477053601291672564L, fullSeed).get(null), notifySeed, name, new Option[0]);
                        method = ReflectionBridge.method(7484338547169165446L, fullSeed);
                        try
                        {
                            method.invoke(this, args);
                        }
                        catch (InvocationTargetException e)
                        {
                            throw e.getTargetException();
                        }
                    }
                    // The long and char split of itemsKey go to a method shaped like collectItems,
                    // and the list it returns is then walked.
                    args = ReflectionBridge.args(itemsSeed, (char)itemsMask);
                    method = ReflectionBridge.method(7437522141998975137L, fullSeed);
                    try
                    {
                        items = method.invoke(this, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                args = ReflectionBridge.noArgs();
                method = ReflectionBridge.method(7269259414432440591L, fullSeed);
                Iterator iterator;
                try
                {
                    iterator = (Iterator)method.invoke(items, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                // The loop ends by returning once the iterator is exhausted. With flags set the
                // do-while condition is false, so only the first item is linked.
                do
                {
                    args = ReflectionBridge.noArgs();
                    method = ReflectionBridge.method(7269961406325308168L, fullSeed);
                    boolean hasNext;
                    try
                    {
                        hasNext = (Boolean)method.invoke(iterator, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    if (!hasNext)
                    {
                        return;
                    }
                    args = ReflectionBridge.noArgs();
                    method = ReflectionBridge.method(7270018655652037324L, fullSeed);
                    Object next;
                    try
                    {
                        next = method.invoke(iterator, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    Descriptor item = (Descriptor)next;
                    // This consumer is registered on this and passes each notification on to the
                    // item, with a static field value and a seed. Both consumers use the same
                    // static field value as their registration key.
                    args = ReflectionBridge.args(ReflectionBridge.field(7477053601291672564L, fullSeed).get(null), (Consumer<Notification2>)notification -> {
                        try
                        {
                            long lambdaSeed = 13008585374730L;
                            Object[] lambdaArgs = ReflectionBridge.args(ReflectionBridge.field(4503585965905723976L, lambdaSeed).get(null), notification, lambdaSeed ^ 0x3506b4e197f2L);
                            Method lambdaMethod = ReflectionBridge.method(4492111537827277057L, lambdaSeed);
                            try
                            {
                                lambdaMethod.invoke(item, lambdaArgs);
                            }
                            catch (InvocationTargetException e)
                            {
                                throw e.getTargetException();
                            }
                        }
                        catch (Throwable t)
                        {
                            throw rethrow(t);
                        }
                    }, listenerSeed);
                    method = ReflectionBridge.method(7264202069184153675L, fullSeed);
                    try
                    {
                        method.invoke(this, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    // The reverse direction: this consumer is registered on the item, and
                    // notifications the item raises reach a method of this.
                    args = ReflectionBridge.args(ReflectionBridge.field(7477053601291672564L, fullSeed).get(null), (Consumer<Notification2>)notification -> {
                        try
                        {
                            long lambdaSeed = 64941103775134L;
                            Object[] lambdaArgs = ReflectionBridge.args(ReflectionBridge.field(-5696192956005412L, lambdaSeed).get(null), notification, lambdaSeed ^ 0x5c23f965666L);
                            Method lambdaMethod = ReflectionBridge.method(-233219424990753061L, lambdaSeed);
                            try
                            {
                                lambdaMethod.invoke(this, lambdaArgs);
                            }
                            catch (InvocationTargetException e)
                            {
                                throw e.getTargetException();
                            }
                        }
                        catch (Throwable t)
                        {
                            throw rethrow(t);
                        }
                    }, forwardSeed);
                    method = ReflectionBridge.method(7488785100011497518L, fullSeed);
                    try
                    {
                        method.invoke(item, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                while (flags == null);
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Builds a fresh list from fields of this. One field value is passed to one list method, then
     * what the children object returns from a no-argument call is passed to another. The list is
     * always newly created, never null.
     */
    @NotNull
    private List collectItems(long seed, char mask)
    {
        try
        {
            long fullSeed = seed << 16 | (long)mask << 48 >>> 48;
            Object children = ReflectionBridge.field(-7502669108672609827L, fullSeed).get(this);
            Object[] args = ReflectionBridge.noArgs();
            Method method = ReflectionBridge.method(-7534984658642399529L, fullSeed);
            int size;
            try
            {
                size = (Integer)method.invoke(children, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // Capacity is the children count plus one, leaving room for one more element than that
            // count.
            ArrayList list = new ArrayList<>(size + 1);
            args = ReflectionBridge.args(ReflectionBridge.field(-7502509802908913277L, fullSeed).get(this));
            method = ReflectionBridge.method(-7552598727619223981L, fullSeed);
            try
            {
                method.invoke(list, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // The children field is read again here rather than reusing the value read above.
            Object source = ReflectionBridge.field(-7502669108672609827L, fullSeed).get(this);
            args = ReflectionBridge.noArgs();
            method = ReflectionBridge.method(-7711460019159315477L, fullSeed);
            Object nested;
            try
            {
                nested = method.invoke(source, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(nested);
            method = ReflectionBridge.method(-7502411091725976683L, fullSeed);
            try
            {
                method.invoke(list, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            return list;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Recomputes a value for the current session key and applies it. When flags is set, or the key
     * lookup yields null, it returns without changing anything.
     */
    @Override
    public void refresh2(long seed)
    {
        try
        {
            long keySeed = seed ^ 0x61db42f3df5eL;
            long updateSeed = seed ^ 0x69682e1ddd42L;
            int[] flags = Callback.flags();
            Object[] args = ReflectionBridge.args(ReflectionBridge.field(8419401511284027750L, seed).get(null), keySeed);
            Method method = ReflectionBridge.method(8590795002511624796L, seed);
            Object keySource;
            try
            {
                keySource = method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            SessionKey key = (SessionKey)keySource;
            if (flags != null)
            {
                return;
            }
            if (key == null)
            {
                return;
            }
            // A method of this computes the value from the key, and another applies it, with a
            // static field value as target and updateSeed.
            Object target = ReflectionBridge.field(8421264479392689361L, seed).get(null);
            args = ReflectionBridge.args(key);
            method = ReflectionBridge.method(8374480783592125331L, seed);
            Object value;
            try
            {
                value = method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(target, value, updateSeed);
            method = ReflectionBridge.method(8639905751503930879L, seed);
            try
            {
                method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Runs the apply step for a container descriptor only when a series of checks pass, then sets
     * a boolean field. With flags null, later calls return as soon as they see that field set.
     */
    private void attachItem(long seed, Descriptor item, char mask)
    {
        try
        {
            long fullSeed = seed << 16 | (long)mask << 48 >>> 48;
            long propertySeed = fullSeed ^ 0x27a3574ff209L;
            long rootSeed = fullSeed ^ 0x54a35feb4e17L;
            long checkKey = fullSeed ^ 0x297e6ff3f5d8L;
            long checkSeed = checkKey >>> 16;
            int checkMask = (int)(checkKey << 48 >>> 48);
            long listSeed = fullSeed ^ 0x2540ecbc2069L;
            long applyKey = fullSeed ^ 0x7e29518c907L;
            long applySeed = applyKey >>> 16;
            int applyMask = (int)(applyKey << 48 >>> 48);
            int[] flags = Callback.flags();
            // With flags null the field acts as a guard: once it is set, the call returns here;
            // otherwise only Container instances continue.
            boolean ready = ReflectionBridge.field(6454586147759275823L, fullSeed).getBoolean(this);
            if (flags == null)
            {
                if (ready)
                {
                    return;
                }
                ready = item instanceof Container;
            }
            if (!ready)
            {
                return;
            }
            Container container = (Container)item;

            // The item's property under one static key must be the very object held in a static
            // Position field. Any other object ends the call.
            Object[] args = ReflectionBridge.args(ReflectionBridge.field(6450317680912225018L, fullSeed).get(null), propertySeed);
            Method method = ReflectionBridge.method(6463907081963411211L, fullSeed);
            Object position;
            try
            {
                position = method.invoke(item, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            if (position != (Position)ReflectionBridge.field(6452277338254979118L, fullSeed).get(null))
            {
                return;
            }
            Object nodeSource = container;
            // With flags null, the container must pass a static check shaped like isRoot, and the
            // node is then taken from a second property of the item.
            if (flags == null)
            {
                args = ReflectionBridge.args(nodeSource, rootSeed);
                method = ReflectionBridge.method(6443801427453337088L, fullSeed);
                boolean root;
                try
                {
                    root = (Boolean)method.invoke(null, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                if (!root)
                {
                    return;
                }
                args = ReflectionBridge.args(ReflectionBridge.field(6450380874319825702L, fullSeed).get(null), propertySeed);
                method = ReflectionBridge.method(6463907081963411211L, fullSeed);
                try
                {
                    nodeSource = method.invoke(item, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
            }
            Node node = (Node)nodeSource;

            Object value = node;
            // With a positive mask, the node can stop the step by returning true from a check that
            // takes the split checkKey. Otherwise value becomes the node's list.
            if (mask > '\0' && flags == null)
            {
                args = ReflectionBridge.args(checkSeed, (char)checkMask);
                method = ReflectionBridge.method(6451645575297158233L, fullSeed);
                boolean skip;
                try
                {
                    skip = (Boolean)method.invoke(value, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                if (skip)
                {
                    return;
                }
                args = ReflectionBridge.args(listSeed);
                method = ReflectionBridge.method(6451809992561308881L, fullSeed);
                try
                {
                    value = method.invoke(node, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
            }
            // The apply step needs the list to answer true to its no-argument query, and with
            // flags null the list is fetched again first. When mask is zero and the node is null,
            // this block is skipped and the step runs directly.
            if (flags != null || value != null)
            {
                if (flags == null)
                {
                    args = ReflectionBridge.args(listSeed);
                    method = ReflectionBridge.method(6451809992561308881L, fullSeed);
                    try
                    {
                        value = method.invoke(node, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                List list = (List)value;
                args = ReflectionBridge.noArgs();
                method = ReflectionBridge.method(6539152820806293248L, fullSeed);
                Object empty;
                try
                {
                    empty = method.invoke(list, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                if (!(Boolean)empty)
                {
                    return;
                }
            }

            // applyKey is split like the other keys and passed to the container. The field is set
            // true only after that call returns, so a failed apply leaves it unset and a later
            // call can try again.
            args = ReflectionBridge.args(applySeed, (char)applyMask);
            method = ReflectionBridge.method(6455500888604908299L, fullSeed);
            try
            {
                method.invoke(container, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            ReflectionBridge.field(6454586147759275823L, fullSeed).setBoolean(this, true);
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Decides whether a source's node has a kind value that is the very object held in a static
     * field. The method is static and reads no instance state.
     */
    private static boolean isRoot(@NotNull Source source, long seed)
    {
        try
        {
            long nodeSeed = seed ^ 0x730008a4bc1eL;
            long checkKey = seed ^ 0x7ddd3018bbcfL;
            long checkSeed = checkKey >>> 16;
            int checkMask = (int)(checkKey << 48 >>> 48);
            long kindSeed = seed ^ 0x71e3b3576e7eL;
            int[] flags = Callback.flags();
            Object[] args;
            Method method;
            // With flags null the node is read from a property of the source; otherwise the source
            // itself is cast to Node.
            Object nodeSource = source;
            if (flags == null)
            {
                args = ReflectionBridge.args(ReflectionBridge.field(1696591850858704939L, seed).get(null), nodeSeed);
                method = ReflectionBridge.method(1703272829507918108L, seed);
                try
                {
                    nodeSource = method.invoke(source, args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
            }
            Node node = (Node)nodeSource;

            Object value = node;
            Object expected = flags;
            // A missing node yields false when seed is non-negative and flags is null.
            if (seed >= 0L && flags == null && node == null)
            {
                return false;
            }
            // For a positive seed with flags null, a true result from the skip check returns
            // false. Otherwise value becomes the node's kind, to be compared against a static
            // field.
            if (seed > 0L)
            {
                if (flags == null)
                {
                    args = ReflectionBridge.args(checkSeed, (char)checkMask);
                    method = ReflectionBridge.method(1702235128855888462L, seed);
                    boolean skip;
                    try
                    {
                        skip = (Boolean)method.invoke(value, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    if (skip)
                    {
                        return false;
                    }
                    args = ReflectionBridge.args(kindSeed);
                    method = ReflectionBridge.method(1701863276482525894L, seed);
                    try
                    {
                        value = method.invoke(node, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                expected = ReflectionBridge.field(1492665194312591140L, seed).get(null);
            }
            // The comparison is by identity, not by equals.
            return value == (ConsentCard)expected;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Builds an insertion-ordered map from three lookups run in a fixed order: Kind, then
     * Container, then SessionModel. Each lookup has findFirst's parameter shape. A consumer that
     * adds a static field value and the matching entry to map is handed to a method of each
     * lookup's result.
     */
    private Map groupByType(@NotNull List descriptors, long seed)
    {
        try
        {
            long findSeed = seed ^ 0x3f1a94264b06L;
            // LinkedHashMap keeps iteration in the order entries are added, so it follows the
            // order in which the three lookups add to it.
            LinkedHashMap map = new LinkedHashMap<>();

            Object[] args = ReflectionBridge.args(descriptors, Kind.class, findSeed);
            Method method = ReflectionBridge.method(20308718478948439L, seed);
            Object kindEntry;
            try
            {
                kindEntry = method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // The consumer receives the found entry and passes it, with a static field value, to a
            // method of map. Each of the three consumers uses its own static field and method id.
            args = ReflectionBridge.args((Consumer<Descriptor>)entry -> {
                try
                {
                    long lambdaSeed = 75548422986750L;
                    Object[] lambdaArgs = ReflectionBridge.args(ReflectionBridge.field(6528546836047550673L, lambdaSeed).get(null), entry);
                    Method lambdaMethod = ReflectionBridge.method(6512508597920359774L, lambdaSeed);
                    try
                    {
                        lambdaMethod.invoke(map, lambdaArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                catch (Throwable t)
                {
                    throw rethrow(t);
                }
            });
            method = ReflectionBridge.method(263303911489461192L, seed);
            try
            {
                method.invoke(kindEntry, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            // Same steps for Container, reusing findSeed.
            args = ReflectionBridge.args(descriptors, Container.class, findSeed);
            method = ReflectionBridge.method(20308718478948439L, seed);
            Object containerEntry;
            try
            {
                containerEntry = method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args((Consumer<Descriptor>)entry -> {
                try
                {
                    long lambdaSeed = 46563843460078L;
                    Object[] lambdaArgs = ReflectionBridge.args(ReflectionBridge.field(5371257130128611290L, lambdaSeed).get(null), entry);
                    Method lambdaMethod = ReflectionBridge.method(5364203854563603790L, lambdaSeed);
                    try
                    {
                        lambdaMethod.invoke(map, lambdaArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                catch (Throwable t)
                {
                    throw rethrow(t);
                }
            });
            method = ReflectionBridge.method(263303911489461192L, seed);
            try
            {
                method.invoke(containerEntry, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            // Same steps for SessionModel, the last lookup.
            args = ReflectionBridge.args(descriptors, SessionModel.class, findSeed);
            method = ReflectionBridge.method(20308718478948439L, seed);
            Object modelEntry;
            try
            {
                modelEntry = method.invoke(this, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args((Consumer<Descriptor>)entry -> {
                try
                {
                    long lambdaSeed = 1793784097371L;
                    Object[] lambdaArgs = ReflectionBridge.args(ReflectionBridge.field(3116448470968821022L, lambdaSeed).get(null), entry);
                    Method lambdaMethod = ReflectionBridge.method(3153734720958698747L, lambdaSeed);
                    try
                    {
                        lambdaMethod.invoke(map, lambdaArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                catch (Throwable t)
                {
                    throw rethrow(t);
                }
            });
            method = ReflectionBridge.method(263303911489461192L, seed);
            try
            {
                method.invoke(modelEntry, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            return map;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Returns an Optional around the first descriptor whose class is type or a subtype of it.
     */
    private Optional findFirst(List descriptors, Class type, long seed)
    {
        try
        {
            // isAssignableFrom on the runtime class accepts the type itself and any subclass or
            // implementing class. ContainerUtil.find returns the first match in list order, or
            // null if none match. That result goes to a static method whose return value is cast
            // to Optional.
            Object[] args = ReflectionBridge.args((Descriptor)ContainerUtil.find(descriptors,
                    entry -> type.isAssignableFrom(entry.getClass())));
            Method method = ReflectionBridge.method(5241876646125059265L, seed);
            try
            {
                return (Optional)method.invoke(null, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    // Decodes the table entry selected by the arguments and caches the result.
    private static String stringId(int first, int second, int seed)
    {
        // Only the low 16 bits of first ^ seed ^ the constant select the entry. The result must
        // fall in 0 to 20, the table size, or the array access throws.
        int index = (first ^ seed ^ 0xffffe5a4) & 0xffff;
        // Each entry is decoded once; later calls return the cached string.
        if (decodedStrings[index] == null)
        {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            // The first char of the encoded entry picks a shift through a 256-way switch on its
            // low byte, with the default covering 255. That first char is then decoded along with
            // the rest.
            switch (chars[0] & 0xff)
            {
                case 0: shift = 117; break;
                case 1: shift = 89; break;
                case 2: shift = 247; break;
                case 3: shift = 222; break;
                case 4: shift = 52; break;
                case 5: shift = 140; break;
                case 6: shift = 163; break;
                case 7: shift = 63; break;
                case 8: shift = 38; break;
                case 9: shift = 3; break;
                case 10: shift = 199; break;
                case 11: shift = 110; break;
                case 12: shift = 254; break;
                case 13: shift = 37; break;
                case 14: shift = 246; break;
                case 15: shift = 95; break;
                case 16: shift = 167; break;
                case 17: shift = 147; break;
                case 18: shift = 1; break;
                case 19: shift = 58; break;
                case 20: shift = 46; break;
                case 21: shift = 245; break;
                case 22: shift = 45; break;
                case 23: shift = 215; break;
                case 24: shift = 136; break;
                case 25: shift = 40; break;
                case 26: shift = 244; break;
                case 27: shift = 79; break;
                case 28: shift = 96; break;
                case 29: shift = 228; break;
                case 30: shift = 141; break;
                case 31: shift = 84; break;
                case 32: shift = 214; break;
                case 33: shift = 198; break;
                case 34: shift = 48; break;
                case 35: shift = 168; break;
                case 36: shift = 31; break;
                case 37: shift = 76; break;
                case 38: shift = 230; break;
                case 39: shift = 148; break;
                case 40: shift = 109; break;
                case 41: shift = 112; break;
                case 42: shift = 188; break;
                case 43: shift = 207; break;
                case 44: shift = 9; break;
                case 45: shift = 10; break;
                case 46: shift = 178; break;
                case 47: shift = 225; break;
                case 48: shift = 120; break;
                case 49: shift = 175; break;
                case 50: shift = 249; break;
                case 51: shift = 224; break;
                case 52: shift = 17; break;
                case 53: shift = 182; break;
                case 54: shift = 200; break;
                case 55: shift = 126; break;
                case 56: shift = 78; break;
                case 57: shift = 166; break;
                case 58: shift = 185; break;
                case 59: shift = 27; break;
                case 60: shift = 251; break;
                case 61: shift = 39; break;
                case 62: shift = 130; break;
                case 63: shift = 70; break;
                case 64: shift = 153; break;
                case 65: shift = 4; break;
                case 66: shift = 29; break;
                case 67: shift = 203; break;
                case 68: shift = 170; break;
                case 69: shift = 235; break;
                case 70: shift = 98; break;
                case 71: shift = 226; break;
                case 72: shift = 209; break;
                case 73: shift = 159; break;
                case 74: shift = 195; break;
                case 75: shift = 16; break;
                case 76: shift = 212; break;
                case 77: shift = 85; break;
                case 78: shift = 127; break;
                case 79: shift = 75; break;
                case 80: shift = 232; break;
                case 81: shift = 0; break;
                case 82: shift = 239; break;
                case 83: shift = 44; break;
                case 84: shift = 8; break;
                case 85: shift = 28; break;
                case 86: shift = 18; break;
                case 87: shift = 68; break;
                case 88: shift = 15; break;
                case 89: shift = 236; break;
                case 90: shift = 53; break;
                case 91: shift = 100; break;
                case 92: shift = 81; break;
                case 93: shift = 60; break;
                case 94: shift = 193; break;
                case 95: shift = 23; break;
                case 96: shift = 135; break;
                case 97: shift = 123; break;
                case 98: shift = 103; break;
                case 99: shift = 142; break;
                case 100: shift = 59; break;
                case 101: shift = 54; break;
                case 102: shift = 157; break;
                case 103: shift = 73; break;
                case 104: shift = 237; break;
                case 105: shift = 181; break;
                case 106: shift = 218; break;
                case 107: shift = 86; break;
                case 108: shift = 121; break;
                case 109: shift = 47; break;
                case 110: shift = 19; break;
                case 111: shift = 104; break;
                case 112: shift = 99; break;
                case 113: shift = 255; break;
                case 114: shift = 134; break;
                case 115: shift = 13; break;
                case 116: shift = 82; break;
                case 117: shift = 184; break;
                case 118: shift = 204; break;
                case 119: shift = 92; break;
                case 120: shift = 105; break;
                case 121: shift = 69; break;
                case 122: shift = 72; break;
                case 123: shift = 150; break;
                case 124: shift = 165; break;
                case 125: shift = 206; break;
                case 126: shift = 91; break;
                case 127: shift = 65; break;
                case 128: shift = 66; break;
                case 129: shift = 202; break;
                case 130: shift = 152; break;
                case 131: shift = 90; break;
                case 132: shift = 229; break;
                case 133: shift = 20; break;
                case 134: shift = 162; break;
                case 135: shift = 118; break;
                case 136: shift = 106; break;
                case 137: shift = 101; break;
                case 138: shift = 64; break;
                case 139: shift = 24; break;
                case 140: shift = 233; break;
                case 141: shift = 223; break;
                case 142: shift = 144; break;
                case 143: shift = 252; break;
                case 144: shift = 34; break;
                case 145: shift = 216; break;
                case 146: shift = 14; break;
                case 147: shift = 22; break;
                case 148: shift = 172; break;
                case 149: shift = 80; break;
                case 150: shift = 179; break;
                case 151: shift = 145; break;
                case 152: shift = 7; break;
                case 153: shift = 62; break;
                case 154: shift = 143; break;
                case 155: shift = 231; break;
                case 156: shift = 211; break;
                case 157: shift = 238; break;
                case 158: shift = 111; break;
                case 159: shift = 119; break;
                case 160: shift = 77; break;
                case 161: shift = 155; break;
                case 162: shift = 32; break;
                case 163: shift = 6; break;
                case 164: shift = 219; break;
                case 165: shift = 192; break;
                case 166: shift = 197; break;
                case 167: shift = 93; break;
                case 168: shift = 131; break;
                case 169: shift = 213; break;
                case 170: shift = 171; break;
                case 171: shift = 5; break;
                case 172: shift = 128; break;
                case 173: shift = 196; break;
                case 174: shift = 186; break;
                case 175: shift = 122; break;
                case 176: shift = 191; break;
                case 177: shift = 129; break;
                case 178: shift = 176; break;
                case 179: shift = 227; break;
                case 180: shift = 94; break;
                case 181: shift = 220; break;
                case 182: shift = 173; break;
                case 183: shift = 217; break;
                case 184: shift = 248; break;
                case 185: shift = 12; break;
                case 186: shift = 138; break;
                case 187: shift = 221; break;
                case 188: shift = 160; break;
                case 189: shift = 242; break;
                case 190: shift = 42; break;
                case 191: shift = 2; break;
                case 192: shift = 149; break;
                case 193: shift = 133; break;
                case 194: shift = 108; break;
                case 195: shift = 183; break;
                case 196: shift = 201; break;
                case 197: shift = 41; break;
                case 198: shift = 156; break;
                case 199: shift = 115; break;
                case 200: shift = 33; break;
                case 201: shift = 137; break;
                case 202: shift = 114; break;
                case 203: shift = 210; break;
                case 204: shift = 25; break;
                case 205: shift = 26; break;
                case 206: shift = 74; break;
                case 207: shift = 208; break;
                case 208: shift = 71; break;
                case 209: shift = 88; break;
                case 210: shift = 194; break;
                case 211: shift = 187; break;
                case 212: shift = 154; break;
                case 213: shift = 113; break;
                case 214: shift = 57; break;
                case 215: shift = 250; break;
                case 216: shift = 67; break;
                case 217: shift = 61; break;
                case 218: shift = 190; break;
                case 219: shift = 43; break;
                case 220: shift = 164; break;
                case 221: shift = 139; break;
                case 222: shift = 124; break;
                case 223: shift = 35; break;
                case 224: shift = 21; break;
                case 225: shift = 240; break;
                case 226: shift = 107; break;
                case 227: shift = 125; break;
                case 228: shift = 116; break;
                case 229: shift = 158; break;
                case 230: shift = 36; break;
                case 231: shift = 50; break;
                case 232: shift = 30; break;
                case 233: shift = 243; break;
                case 234: shift = 234; break;
                case 235: shift = 51; break;
                case 236: shift = 189; break;
                case 237: shift = 97; break;
                case 238: shift = 205; break;
                case 239: shift = 177; break;
                case 240: shift = 102; break;
                case 241: shift = 174; break;
                case 242: shift = 169; break;
                case 243: shift = 83; break;
                case 244: shift = 146; break;
                case 245: shift = 132; break;
                case 246: shift = 11; break;
                case 247: shift = 87; break;
                case 248: shift = 253; break;
                case 249: shift = 151; break;
                case 250: shift = 241; break;
                case 251: shift = 56; break;
                case 252: shift = 180; break;
                case 253: shift = 55; break;
                case 254: shift = 49; break;
                default: shift = 161; break;
            }
            // Two running keys start from the low byte and the second byte of second ^ seed. Each
            // is reduced by shift and wrapped into 0 to 255. Example: a low byte of 10 with shift
            // 117 gives 10 - 117 = -107, plus 256 = 149.
            int mixed = second ^ seed;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0)
            {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0)
            {
                oddKey += 256;
            }
            // Even and odd positions use separate keys. Each decoded char feeds its key's next
            // value, so a char's result depends on all earlier chars of the same parity.
            for (int position = 0; position < chars.length; position++)
            {
                char c = chars[position];
                if (position % 2 == 0)
                {
                    chars[position] = (char)(c ^ evenKey);
                    // The key is rotated right by three within eight bits and then XORed with the
                    // decoded char. Example: 149 is 10010101, and rotating it gives 10110010,
                    // which is 178, before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                }
                else
                {
                    chars[position] = (char)(c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned and stored, so later lookups of the same index skip decoding.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Throws any throwable unchecked, so reflective failures keep their original type.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is.
        // Declaring a RuntimeException return type lets callers write throw rethrow(t), which
        // tells the compiler that the path ends there.
        throw (T)thrown;
    }

}
