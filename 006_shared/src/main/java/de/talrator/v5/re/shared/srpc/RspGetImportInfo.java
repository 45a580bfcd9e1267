/*
 * Carries import information for a set of content items and reads it from or writes it to a
 * GObject list. createGObject writes one inner list that holds an eight-element entry per item.
 * parseGObject walks every inner list it finds, rebuilds the first six fields as a
 * SequenceInfoTransfer, and passes it with the two configuration strings to ImportInformation. The
 * nested class holds only what the wire format carries, so the other SequenceInfo members answer
 * with fixed values.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ImportInformation;
import de.talrator.v5.re.shared.SequenceInfo;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.ArrayList;
import java.util.List;

public class RspGetImportInfo
{
    private final List<ImportInformation> importInformation;

    /**
     * A null list makes construction fail with error -20002. An empty list is allowed and yields
     * an empty inner list.
     */
    public RspGetImportInfo(List<ImportInformation> importInformation) throws TalraTorException
    {
        this.importInformation = importInformation;
        if (importInformation == null) {
            throw new TalraTorException(-20002, "Parameter null");
        }
    }

    public static RspGetImportInfo parseGObject(GObject goRequest) throws TalraTorException
    {
        List<ImportInformation> importInformation = new ArrayList<>();
        List<GObject> contentList = goRequest.getChildren();

        // Each top-level child is treated as a content list, so several lists would be merged in
        // order into one result; the layout written by createGObject has exactly one.
        for (GObject goList : contentList) {
            for (GObject list : goList.getChildren()) {
                // Indexes 0 to 5 are content ID, alias, source type, server type, sequence hash
                // and sequence path, read with tryGet calls, while indexes 6 and 7 use the strict
                // getAsString.
                SequenceInfo sequenceInfo
                        = new SequenceInfoTransfer(
                                list.getChildAt(0).tryGetAsLong(),
                                list.getChildAt(1).tryGetAsString(),
                                list.getChildAt(2).tryGetAsLong(),
                                list.getChildAt(3).tryGetAsLong(),
                                list.getChildAt(4).tryGetAsString(),
                                list.getChildAt(5).tryGetAsString());
                importInformation.add(new ImportInformation(sequenceInfo,
                        list.getChildAt(6).getAsString(),
                        list.getChildAt(7).getAsString()));
            }
        }
        return new RspGetImportInfo(importInformation);
    }

    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();

        GObject goContentList = GObject.createList();
        importInformation.forEach(information -> {
            GObject goContent = GObject.createList();
            goContentList.addChild(goContent);

            // The order of these eight children sets the indexes that parseGObject reads, so the
            // two must change together.
            goContent.addChild(information.getContentID());
            goContent.addChild(information.getContentAlias());
            goContent.addChild(information.getVideoSourceType());
            goContent.addChild(information.getVideoServerType());
            goContent.addChild(information.getSequenceHash());
            goContent.addChild(information.getSequencePath());
            goContent.addChild(information.getVideoSourceConfiguration());
            goContent.addChild(information.getVideoServerConfiguration());
        });
        goResponse.addChild(goContentList);
        return goResponse;
    }

    public List<ImportInformation> getImportInformation()
    {
        return importInformation;
    }

    /**
     * Read-only SequenceInfo built from the transferred values; setContentID ignores its argument,
     * so the content ID stays as parsed.
     */
    private static class SequenceInfoTransfer implements SequenceInfo
    {
        private final long contentID;
        private final String contentAlias;
        private final long videoSourceType;
        private final long videoServerType;
        private final String sequenceHash;
        private final String sequencePath;

        SequenceInfoTransfer(long contentID,
                             String contentAlias,
                             long videoSourceType,
                             long videoServerType,
                             String sequenceHash,
                             String sequencePath)
        {
            this.contentID = contentID;
            this.contentAlias = contentAlias;
            this.videoSourceType = videoSourceType;
            this.videoServerType = videoServerType;
            this.sequenceHash = sequenceHash;
            this.sequencePath = sequencePath;
        }

        @Override
        public void setContentID(long contentID)
        {
        }

        @Override
        public String getContentAlias()
        {
            return contentAlias;
        }

        @Override
        public long getContentID()
        {
            return contentID;
        }

        /**
         * The cipher is not part of the transfer, so this is always null.
         */
        @Override
        public String getSequenceCipher()
        {
            return null;
        }

        @Override
        public String getSequenceHash()
        {
            return sequenceHash;
        }

        @Override
        public boolean checkPassword(String password)
        {
            return true;
        }

        /**
         * No sequence ID is transferred, so every instance returns -1.
         */
        @Override
        public long getSequenceID()
        {
            return -1;
        }

        @Override
        public String getSequencePath()
        {
            return sequencePath;
        }

        @Override
        public long getVideoServerType()
        {
            return videoServerType;
        }

        @Override
        public long getVideoSourceType()
        {
            return videoSourceType;
        }
    }
}
