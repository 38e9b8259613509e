/*
 * Netty outbound encoder that turns outgoing objects into frames made of a varint32 length
 * followed by the body. A byte array is framed as it is. A Pair supplies its own command id and
 * protobuf message, and any other object is treated as a protobuf message whose command id is
 * looked up by class in the registry for this encoder's category. Protobuf payloads are wrapped in
 * a TransferPkg with seqId 0 and gzip-compressed when the channel's transfer version is at least 1
 * and the payload is large enough. An object without a command id is dropped with a warning and
 * nothing is written.
 */
package com.drarator.sub.client.internal.netty;

import com.drarator.sub.common.generated.Common;
import com.drarator.sub.common.model.Pair;
import com.drarator.sub.common.model.SubCategory;
import com.drarator.sub.common.netty.RegClientManager;
import com.drarator.sub.common.netty.TransferVer;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientEncoder extends MessageToByteEncoder<Object> {

    private static Logger LOG = LoggerFactory.getLogger("ClientEncoder");

    /**
     * Size threshold in bytes, compared strictly: a 50-byte payload stays raw and a 51-byte one is
     * gzipped, if the channel version allows it.
     */
    private static final int ZIPLEN = 50;

    /**
     * Category whose registrations are searched when a plain message class needs a command id.
     */
    SubCategory subCategory;

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        Class<?> cls = msg.getClass();
        if (LOG.isDebugEnabled()) {
            LOG.info("===> encode msg class:" + cls + ", msg:" + msg);
        }
        ByteBuf buf = null;
        // A byte array is taken as already serialized, so it gets only the length prefix and no
        // TransferPkg wrapper.
        if (cls == byte[].class) {
            buf = Unpooled.wrappedBuffer((byte[]) msg);
        } else {
            Integer cmdId = null;
            MessageLite send = null;
            // The class must equal Pair exactly, so a subclass of Pair goes to the registry lookup
            // branch instead.
            if (cls == Pair.class) {
                Pair<Integer, MessageLite> pair = (Pair) msg;
                cmdId = pair.first;
                // Returning here writes nothing to out, so the message is silently not sent apart
                // from the log line.
                if (cmdId == null) {
                    LOG.warn("send cmdId is null");
                    return;
                }
                send = pair.second;
            } else {
                // Classes that are not registered for this category have no command id, and the
                // message is dropped.
                cmdId = RegClientManager.getEncoderCmd(subCategory, cls);
                if (cmdId == null) {
                    LOG.warn("not found cmd for cls(" + cls + ")");
                    return;
                }
                send = (MessageLite) msg;
            }
            buf = getBuf(ctx, cmdId, send);
        }
        writeBuf(out, buf);
    }

    public ClientEncoder(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    private ByteBuf getBuf(ChannelHandlerContext ctx, int cmdId, MessageLite send) {
        // A Pair whose second element is null is still sent, with an empty data payload.
        ByteString data = (send == null) ? ByteString.EMPTY : send.toByteString();

        int ver = TransferVer.getChannelVer(ctx);

        // A channel whose version is below 1 always gets uncompressed data. The zip flag and
        // version are carried in the package together with the body.
        boolean zip = (ver < 1) ? false : needZip(data);
        ByteString body = zip ? getCompressData(data) : data;

        return Unpooled.wrappedBuffer(
                Common.TransferPkg.newBuilder().setSeqId(0).setCmdId(cmdId).setData(body).setZip(zip)
                        .setVer(ver)
                        .build().toByteArray());
    }

    public static boolean needZip(ByteString data) {
        return data.size() > ZIPLEN;
    }

    /**
     * Gzips the whole payload in memory. If an exception occurs, it is logged and an empty
     * ByteString is returned.
     */
    public static ByteString getCompressData(ByteString data) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream output = new GZIPOutputStream(baos);
            output.write(data.toByteArray());
            // finish() writes the gzip trailer, which has to happen before the byte array is
            // taken, or the compressed stream is cut short.
            output.finish();
            output.close();
            return ByteString.copyFrom(baos.toByteArray());
        } catch (Exception e) {
            LOG.warn("", e);
        }
        return ByteString.EMPTY;
    }

    /**
     * Writes the length header, then the body. For example, a 300-byte body gets a 2-byte varint
     * header, so 302 bytes are written in all.
     */
    private void writeBuf(ByteBuf out, ByteBuf buf) throws IOException {
        int bodyLen = buf.readableBytes();
        int headerLen = CodedOutputStream.computeRawVarint32Size(bodyLen);

        out.ensureWritable(headerLen + bodyLen);
        // The stream's buffer is exactly headerLen, so the flush pushes just the varint into out,
        // before the body is copied in.
        CodedOutputStream headerOut = CodedOutputStream.newInstance(new ByteBufOutputStream(out),
                headerLen);
        headerOut.writeRawVarint32(bodyLen);
        headerOut.flush();

        // Copying by absolute index leaves buf's reader index where it was.
        out.writeBytes(buf, buf.readerIndex(), bodyLen);
    }
}
