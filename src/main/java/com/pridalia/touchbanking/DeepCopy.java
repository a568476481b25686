/*
 * Copies an object graph by Java-serializing it into an in-memory byte array and reading it
 * straight back, so the result shares no references with the input.
 */
package com.pridalia.touchbanking;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A class that makes a copy of an object
 */
public class DeepCopy {

    public static <T>T deepCopy(T object){
        try {
            // The cast is unchecked; serialization and class-lookup failures, such as a
            // non-Serializable member, are rethrown wrapped in RuntimeException.
            return (T) _deepCopy(object);
        }
        catch (ClassNotFoundException | IOException e) { throw new RuntimeException(e);  }
    }

    private static Object _deepCopy(Object o) throws IOException, ClassNotFoundException {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bos);
        out.writeObject(o);
        out.close();
        bos.close();
        // Reading happens only after close has flushed every buffered byte into bos.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
        return in.readObject();

    }
}
