/*
 * Two maps under one class lock tie protocol numbers to message classes. parsers turns an incoming
 * number into the registered class's parser for decoding, and numbers turns an outgoing message's
 * class into the number to send. register fills both maps from a class's getDefaultInstance.
 * getMessage and getPtoNum throw for anything never registered.
 */
package com.zenmelin.wolf.common.communication.netty;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议号与消息类的映射（ParseRegistryMap.initRegistry 填充）
 */
public class ParseMap {

    private static final Map<Integer, Parser<? extends MessageLite>> parsers = new HashMap<>();
    private static final Map<Class<?>, Integer> numbers = new HashMap<>();

    /**
     * A class registered under several numbers is sent with the first of them; each number still
     * decodes with its own class.
     */
    public static synchronized void register(int ptoNum, Class<? extends MessageLite> cla) {
        try {
            // Reflection calls the static getDefaultInstance; a class without it fails with
            // IllegalArgumentException and leaves both maps unchanged.
            MessageLite defaultInstance = (MessageLite) cla.getMethod("getDefaultInstance").invoke(null);
            // Registering a number again replaces its parser.
            parsers.put(ptoNum, defaultInstance.getParserForType());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a message class: " + cla, e);
        }
        if (!numbers.containsKey(cla)) {
            numbers.put(cla, ptoNum);
        }
    }

    /**
     * 协议号对应的消息
     */
    public static synchronized MessageLite getMessage(int ptoNum, byte[] bytes) throws InvalidProtocolBufferException {
        Parser<? extends MessageLite> parser = parsers.get(ptoNum);
        if (parser == null) {
            // PacketDecoder lets this exception reach the channel's exceptionCaught, which closes
            // the connection.
            throw new InvalidProtocolBufferException("unknown message number " + ptoNum);
        }
        return parser.parseFrom(bytes);
    }

    /**
     * 消息对应的协议号
     */
    public static synchronized int getPtoNum(MessageLite msg) {
        Integer num = numbers.get(msg.getClass());
        if (num == null) {
            throw new IllegalArgumentException("unregistered message " + msg.getClass().getName());
        }
        return num;
    }
}
