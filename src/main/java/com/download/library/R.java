package com.download.library;

public final class R {
    private R() {
    }

    public static final class string {
        public final static int download_click_open = 2131755116;

        public final static int download_coming_soon_download = 2131755117;

        public final static int download_current_downloaded_length = 2131755118;

        public final static int download_current_downloading_progress = 2131755119;

        public final static int download_download_fail = 2131755120;

        public final static int download_file_download = 2131755121;

        public final static int download_paused = 2131755122;

        public final static int download_tips = 2131755123;

        public final static int download_trickter = 2131755124;

        private string() {
        }
    }

    public static final class xml {
        public final static int download_files_public = 2131951616;

        private xml() {
        }
    }
}
