package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    /**
     * Stores the fingerprint as passed, null included; the value feeds equals, hashCode and the
     * last value written by toString.
     */
    public void setClientDeviceFingerprint(String fingerPrint) {
        try {
            clientDeviceFingerprint = fingerPrint;
        } catch (SerializationException se) {
        }
    }

    public void setDeviceIntegrity(Integer deviceIntegrity) {
        try {
            this.deviceIntegrity = deviceIntegrity;
        } catch (SerializationException se) {
        }
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (SerializationException se) {
        }
    }

    public void setOsVersion(String osVersion) {
        try {
            this.osVersion = osVersion;
        } catch (SerializationException se) {
        }
    }

    public void setScreenHeight(Integer screenHeight) {
        try {
            this.screenHeight = screenHeight;
        } catch (SerializationException se) {
        }
    }

    public String getClientDeviceFingerprint() {
        return clientDeviceFingerprint;
    }

    public void setUniqueId(String uniqueId) {
        try {
            this.uniqueId = uniqueId;
        } catch (SerializationException se) {
        }
    }

    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("os")
    private String os;
    @SerializedName("osVersion")
    private String osVersion;
    /**
     * deviceIntegrity, screenHeight and screenWidth are boxed Integers, so a key missing from the
     * JSON leaves them null rather than 0, and every use below must allow for null.
     */
    @SerializedName("deviceIntegrity")
    private Integer deviceIntegrity;
    @SerializedName("screenHeight")
    private Integer screenHeight;
    @SerializedName("screenWidth")
    private Integer screenWidth;
    @SerializedName("clientDeviceFingerprint")
    private String clientDeviceFingerprint;

    /**
     * Leaves every field null; Gson can create instances through this no-argument constructor
     * before filling the fields.
     */
    public DeviceInfo() {
    }

    /**
     *
     * @return
     *     The uniqueId
     */
    public String getUniqueId() {
        return uniqueId;
    }


    /**
     *
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }


    /**
     *
     * @param screenWidth
     *     The screenWidth
     */
    public void setScreenWidth(Integer screenWidth) {
        try {
            this.screenWidth = screenWidth;
        } catch (SerializationException se) {
        }
    }

    /**
     *
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }




    public void setType(String type) {
        try {
            this.type = type;
        } catch (SerializationException se) {
        }
    }

    /**
     *
     * @return
     *     The os
     */
    public String getOs() {
        return os;
    }

    /**
     *
     * @param os
     *     The os
     */
    public void setOs(String os) {
        try {
            this.os = os;
        } catch (SerializationException se) {
        }
    }

    /**
     *
     * @return
     *     The osVersion
     */
    public String getOsVersion() {
        return osVersion;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain DeviceInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        DeviceInfo that = (DeviceInfo) o;

        // Each test treats two nulls as equal and null against non-null as different; the first
        // mismatching field returns false at once.
        if (uniqueId != null ? !uniqueId.equals(that.uniqueId) : that.uniqueId != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (os != null ? !os.equals(that.os) : that.os != null) return false;
        if (osVersion != null ? !osVersion.equals(that.osVersion) : that.osVersion != null) return false;
        if (deviceIntegrity != null ? !deviceIntegrity.equals(that.deviceIntegrity) : that.deviceIntegrity != null)
            return false;
        if (screenHeight != null ? !screenHeight.equals(that.screenHeight) : that.screenHeight != null) return false;
        if (screenWidth != null ? !screenWidth.equals(that.screenWidth) : that.screenWidth != null) return false;
        // The last field is folded into the return value: the outer negation yields true only when
        // the fingerprints match under the same null rule.
        return !(clientDeviceFingerprint != null ? !clientDeviceFingerprint
                .equals(that.clientDeviceFingerprint) : that.clientDeviceFingerprint != null);

    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, the usual seed already multiplied once; each later field multiplies the
        // running total by 31 before adding its hash, null adds 0, and int overflow wraps
        // silently. Any field added to equals must be added here as well, or equal objects could
        // hash differently.
        int result = 527 + (uniqueId != null ? uniqueId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (os != null ? os.hashCode() : 0);
        result = 31 * result + (osVersion != null ? osVersion.hashCode() : 0);
        result = 31 * result + (deviceIntegrity != null ? deviceIntegrity.hashCode() : 0);
        result = 31 * result + (screenHeight != null ? screenHeight.hashCode() : 0);
        result = 31 * result + (screenWidth != null ? screenWidth.hashCode() : 0);
        result = 31 * result + (clientDeviceFingerprint != null ? clientDeviceFingerprint.hashCode() : 0);
        return result;
    }

    public Integer getScreenWidth() {
        return screenWidth;
    }


    public Integer getDeviceIntegrity() {
        return deviceIntegrity;
    }


    @Override
    public String toString() {
        // Field labels are decoded at runtime; each field is followed by a line break.
        StringBuilder sb = new StringBuilder();
        // check is always 0, so the else branch below runs; every later flagText test sees "0",
        // and each step counter is nonzero where it is tested, so every labelled value is appended
        // in turn.
        int check = Integer.parseInt("0");
        StringBuilder fingerprintSb = null;
        String flagText;
        StringBuilder resultSb;
        int idStep;
        if (check != 0) {
            flagText = "0";
            resultSb = null;
            idStep = 7;
        } else {
            // resultSb and sb now name the same builder, and nameSb, typeSb, osSb and the other
            // builder variables are later set to it too, so every append in this method lands in
            // this one StringBuilder.
            sb.append(R$1.toString("", 4));
            resultSb = sb;
            flagText = "0";
            idStep = 15;
        }
        int fingerprintStep = 0;
        // idStep is 15 here, so this branch runs and resets it to 0; the append below then raises
        // it to 11, which makes the following newline branch run.
        if (idStep != 0) {
            resultSb.append(R$1.toString("", 1007));
            flagText = "0";
            sb = resultSb;
            idStep = 0;
        } else {
            idStep += 9;
        }
        if (Integer.parseInt(flagText) != 0) {
            idStep += 9;
        } else {
            // StringBuilder writes a null uniqueId as the four characters "null"; the other String
            // and Integer fields below behave the same way.
            sb.append(uniqueId);
            idStep += 11;
            flagText = "0";
        }
        int nameStep;
        if (idStep != 0) {
            sb.append("\n");
            flagText = "0";
            nameStep = 0;
        } else {
            nameStep = idStep + 11;
        }
        StringBuilder nameSb;
        if (Integer.parseInt(flagText) != 0) {
            nameStep += 13;
            nameSb = null;
        } else {
            resultSb.append(StringDecoder.getChars(21, ""));
            nameStep += 14;
            flagText = "0";
            nameSb = resultSb;
        }
        int fieldStep;
        // nameStep is 14 after the label append above, so the name is appended here and not
        // skipped.
        if (nameStep != 0) {
            nameSb.append(name);
            flagText = "0";
            fieldStep = 0;
        } else {
            fieldStep = nameStep + 7;
        }
        if (Integer.parseInt(flagText) != 0) {
            fieldStep += 13;
        } else {
            nameSb.append("\n");
            fieldStep += 9;
            flagText = "0";
        }
        StringBuilder typeSb;
        if (fieldStep != 0) {
            resultSb.append(StringDecoder.getChars(53, ""));
            flagText = "0";
            typeSb = resultSb;
            fieldStep = 0;
        } else {
            fieldStep += 13;
            typeSb = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            fieldStep += 7;
        } else {
            typeSb.append(type);
            fieldStep += 9;
            flagText = "0";
        }
        if (fieldStep != 0) {
            typeSb.append("\n");
            flagText = "0";
            fieldStep = 0;
        } else {
            fieldStep += 14;
        }
        StringBuilder osSb;
        if (Integer.parseInt(flagText) != 0) {
            fieldStep += 11;
            osSb = null;
        } else {
            resultSb.append(StringDecoder.getChars(179, ""));
            fieldStep += 13;
            flagText = "0";
            osSb = resultSb;
        }
        if (fieldStep != 0) {
            osSb.append(os);
            flagText = "0";
            fieldStep = 0;
        } else {
            fieldStep += 14;
        }
        if (Integer.parseInt(flagText) != 0) {
            fieldStep += 7;
        } else {
            osSb.append("\n");
            fieldStep += 9;
            flagText = "0";
        }
        StringBuilder osVersionSb;
        if (fieldStep != 0) {
            resultSb.append(R$1.toString("", 189));
            flagText = "0";
            osVersionSb = resultSb;
            fieldStep = 0;
        } else {
            fieldStep += 14;
            osVersionSb = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            fieldStep += 9;
        } else {
            osVersionSb.append(osVersion);
            fieldStep += 11;
            flagText = "0";
        }
        if (fieldStep != 0) {
            osVersionSb.append("\n");
            flagText = "0";
            fieldStep = 0;
        } else {
            fieldStep += 12;
        }
        StringBuilder integritySb;
        if (Integer.parseInt(flagText) != 0) {
            fieldStep += 14;
            integritySb = null;
        } else {
            resultSb.append(StringDecoder.getChars(25, ""));
            fieldStep += 11;
            flagText = "0";
            integritySb = resultSb;
        }
        int integrityStep;
        if (fieldStep != 0) {
            // deviceIntegrity is appended through its string form, for example 1 becomes "1", and
            // null becomes "null".
            integritySb.append(deviceIntegrity);
            flagText = "0";
            integrityStep = 0;
        } else {
            integrityStep = fieldStep + 4;
        }
        int heightStep;
        if (Integer.parseInt(flagText) != 0) {
            heightStep = integrityStep + 6;
        } else {
            integritySb.append("\n");
            heightStep = integrityStep + 5;
            flagText = "0";
        }
        StringBuilder heightSb;
        int sizeStep;
        // heightStep is 0 + 5 = 5 at this point, so the height label is appended and sizeStep
        // restarts at 0.
        if (heightStep != 0) {
            resultSb.append(StringDecoder.getChars(88, ""));
            flagText = "0";
            heightSb = resultSb;
            sizeStep = 0;
        } else {
            sizeStep = heightStep + 15;
            heightSb = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            sizeStep += 8;
        } else {
            heightSb.append(screenHeight);
            sizeStep += 7;
            flagText = "0";
        }
        if (sizeStep != 0) {
            heightSb.append("\n");
            flagText = "0";
            sizeStep = 0;
        } else {
            sizeStep += 14;
        }
        StringBuilder widthSb;
        if (Integer.parseInt(flagText) != 0) {
            sizeStep += 8;
            widthSb = null;
        } else {
            resultSb.append(StringDecoder.getChars(5, ""));
            sizeStep += 12;
            flagText = "0";
            widthSb = resultSb;
        }
        if (sizeStep != 0) {
            widthSb.append(screenWidth);
            flagText = "0";
            sizeStep = 0;
        } else {
            sizeStep += 14;
        }
        if (Integer.parseInt(flagText) != 0) {
            sizeStep += 15;
        } else {
            widthSb.append("\n");
            sizeStep += 9;
            flagText = "0";
        }
        if (sizeStep != 0) {
            // Same call with the same arguments as the first append of the method; its result
            // comes right before the fingerprint value.
            resultSb.append(R$1.toString("", 4));
            flagText = "0";
            fingerprintSb = resultSb;
        } else {
            fingerprintStep = sizeStep + 5;
        }
        int endStep;
        if (Integer.parseInt(flagText) != 0) {
            endStep = fingerprintStep + 7;
        } else {
            fingerprintSb.append(clientDeviceFingerprint);
            endStep = fingerprintStep + 4;
            flagText = "0";
        }
        // endStep is 0 + 4 = 4, so the fingerprint's newline is always written before the closing
        // text.
        if (endStep != 0) {
            fingerprintSb.append("\n");
            flagText = "0";
        }
        if (Integer.parseInt(flagText) == 0) {
            // flagText is still "0", so this final piece is always appended; the whole string is
            // rebuilt on every call.
            resultSb.append(StringDecoder.getChars(6, ""));
        }
        return resultSb.toString();
    }

    /**
     * platform and orientation are mapped for Gson like the other fields but are absent from
     * equals, hashCode and toString, so two instances that differ only in these compare equal.
     */
    @SerializedName("platform")
    private String platform;
    @SerializedName("orientation")
    private Integer orientation;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public Integer getOrientation() {
        return orientation;
    }

    /** The maker of the device this runs on. */
    public String getManufacturer() {
        // Reads android.os.Build.MANUFACTURER on each call; being a method and not a field, it is
        // not part of what Gson reads or writes.
        return android.os.Build.MANUFACTURER;
    }
}
