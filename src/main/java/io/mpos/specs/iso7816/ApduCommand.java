/*
 * Holds an ISO 7816 command APDU (class, instruction and two parameter bytes, plus optional body
 * data and an expected response length) and encodes it as bytes. Constructors set the header and
 * pass any data through setData, which also derives the Lc field. getType sorts the command into
 * one of four cases from Lc and Le, and serialize picks the byte layout for that case. No public
 * setters exist, so the state is fixed once a constructor returns.
 */
package io.mpos.specs.iso7816;

import java.nio.ByteBuffer;

public class ApduCommand {

    public static final int SMALL_PACKET_MAX_SIZE = 255;
    public static final int BIG_PACKET_MAX_SIZE = 65535;

    public static final int TYPE_NODATA_NORESPONSE = 1; // Case 1
    public static final int TYPE_NODATA_RESPONSE = 2;   // Case 2
    public static final int TYPE_DATA_NORESPONSE = 3;   // Case 3
    public static final int TYPE_DATA_RESPONSE = 4;     // Case 4


    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    /**
     * The single zero byte doubles as the no-data marker. An empty data array also yields {0}, so
     * it is treated as having no body.
     */
    private byte[] lc = new byte[]{0}; // 1 byte, or 3 bytes for extended length; {0} means no data
    private byte[] data = null; // of length lc
    /**
     * Zero means no Le is sent. Any other value is written as one byte, or after a zero byte when
     * Lc is extended.
     */
    private byte le = 0;

    public ApduCommand(byte cla, byte ins, byte p1, byte p2) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }

    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte le) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.le = le;
    }

    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte[] data) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        setData(data);
    }

    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte[] data, byte le) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        setData(data);
        this.le = le;
    }

    /**
     * Returns the "Lc" part for a certain data length
     *
     * @param data
     *            the raw data
     * @return the "Lc" part (1-byte field, or 3-byte extended field)
     */
    private byte[] getDataLength(final byte[] data) {
        final int length = data.length;
        // Lengths up to 255 fit one Lc byte; above 255 use a zero marker then two big-endian
        // bytes, e.g. 300 gives {0x00, 0x01, 0x2C}.
        if (length <= SMALL_PACKET_MAX_SIZE) {
            return new byte[]{(byte) length};
        } else {
            return new byte[]{
                    (byte) 0, // Extended
                    (byte) (length >>> 8),
                    (byte) length };
        }
    }

    /**
     * Rejects bodies longer than 65535 bytes, the most that two length bytes can hold. A null
     * array throws NullPointerException on the length check. The array is stored by reference.
     */
    private void setData(byte[] data) {
        if(data.length > BIG_PACKET_MAX_SIZE)
            throw new RuntimeException("data too big");
        this.data = data;
        this.lc = getDataLength(data);
    }

    public byte getCla() {
        return cla;
    }

    public byte[] getData() {
        return data;
    }

    public byte getIns() {
        return ins;
    }

    public byte[] getLc() {
        return lc;
    }

    public byte getLe() {
        return le;
    }

    public byte getP1() {
        return p1;
    }

    public byte getP2() {
        return p2;
    }

    /**
     * Data counts as present unless Lc is exactly the one zero byte. An extended Lc starts with
     * zero but has three bytes, so it still counts as data. Example: 300 data bytes with le 0
     * gives TYPE_DATA_NORESPONSE.
     */
    public int getType(){
        boolean hasData = !(lc[0]==(byte)0x00 && lc.length<=1);
        boolean hasLe = le !=0;
        if(hasData){
            if(hasLe) return TYPE_DATA_RESPONSE;
            else return TYPE_DATA_NORESPONSE;
        }else{
            if(hasLe) return TYPE_NODATA_RESPONSE;
            else return TYPE_NODATA_NORESPONSE;
        }
    }


    /**
     * The output size follows the case: 4 header bytes, 5 with Le, or 4 plus Lc plus data.
     * Example: 300 data bytes with le 0x10 give 4+3+300+2 = 309 bytes.
     */
    public byte[] serialize(){
        ByteBuffer byteBuffer;
        int type = getType();
        switch (type){
            case TYPE_NODATA_NORESPONSE:
                byteBuffer = ByteBuffer.allocate(4);
                byteBuffer.put(cla);
                byteBuffer.put(ins);
                byteBuffer.put(p1);
                byteBuffer.put(p2);
                break;
            case TYPE_NODATA_RESPONSE:
                byteBuffer = ByteBuffer.allocate(5);
                byteBuffer.put(cla);
                byteBuffer.put(ins);
                byteBuffer.put(p1);
                byteBuffer.put(p2);
                byteBuffer.put(le);
                break;
            case TYPE_DATA_NORESPONSE:
                byteBuffer = ByteBuffer.allocate(4+lc.length+data.length);
                byteBuffer.put(cla);
                byteBuffer.put(ins);
                byteBuffer.put(p1);
                byteBuffer.put(p2);
                byteBuffer.put(lc);
                byteBuffer.put(data);
                break;
            case TYPE_DATA_RESPONSE:
                // One byte more than the no-response case, for the trailing Le; two bytes when Lc is extended.
                byteBuffer = ByteBuffer.allocate((lc.length > 1 ? 6 : 5)+lc.length+data.length);
                byteBuffer.put(cla);
                byteBuffer.put(ins);
                byteBuffer.put(p1);
                byteBuffer.put(p2);
                byteBuffer.put(lc);
                byteBuffer.put(data);
                // After an extended Lc, the zero written here is the high byte of a two-byte Le.
                if (lc.length > 1) byteBuffer.put((byte) 0);
                byteBuffer.put(le);
                break;
                // getType as shown returns only the four handled constants.
                default:
                    throw new RuntimeException("Cannot serialize due to invalid type: "+type);
        }

        // Each buffer is allocated to the exact encoded size, so array() returns the whole
        // command.
        return byteBuffer.array();

    }



}
